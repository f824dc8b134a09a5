/*
 * Holds one registration record as a group of optional fields plus three required ones, id, appId
 * and token, and moves it to and from a Protocol stream in which each field is tagged by a numeric
 * id and a type code. A reference field counts as present when it is non-null. The eight primitive
 * fields cannot be null, so their presence lives in bits 0 to 7 of setFields, which the value
 * setters, the …Set methods and writeTo all share. readFrom checks the record with validate and
 * then writes every present field in id order; writeTo reads tagged fields until a type-0 stop
 * marker and then validates what it built. fieldsEqual, compareFields and toString walk the same
 * field order with the same presence tests, so a new field must be added to each of them and to
 * both stream methods.
 */
package app.ui;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Streamable is met by readFrom, which writes, and writeTo, which reads. compareTo and equals both
 * route to the field-by-field methods further down.
 */
public class PushActionRegistration implements Streamable, Serializable, Cloneable
{
	/**
	 * Passed to writeStructBegin when writing. writeTo calls readStructBegin without consulting
	 * it, so the name plays no part in reading.
	 */
	public static final StructName STRUCT_DESC = new StructName("XmPushActionRegistration");
	
	/**
	 * Each descriptor pairs a type code with a field id. The id must equal the case label in
	 * writeTo, and the type code must equal the type that case accepts, or the field is skipped on
	 * reading. writeTo reads code 11 with readString, 12 as a nested TargetMessage, 8 with
	 * readI32, 2 with readBool, 10 with readI64 and 13 as a string map. The name slot is empty, so
	 * both stream methods tell fields apart by id and type alone.
	 */
	public static final FieldDesc DEBUG_DESC = new FieldDesc("", (byte)11, (short)1);
	public static final FieldDesc TARGET_DESC = new FieldDesc("", (byte)12, (short)2);
	public static final FieldDesc ID_DESC = new FieldDesc("", (byte)11, (short)3);
	public static final FieldDesc APP_ID_DESC = new FieldDesc("", (byte)11, (short)4);
	public static final FieldDesc APP_VERSION_DESC = new FieldDesc("", (byte)11, (short)5);
	public static final FieldDesc PACKAGE_NAME_DESC = new FieldDesc("", (byte)11, (short)6);
	public static final FieldDesc TOKEN_DESC = new FieldDesc("", (byte)11, (short)7);
	public static final FieldDesc DEVICE_ID_DESC = new FieldDesc("", (byte)11, (short)8);
	public static final FieldDesc ALIAS_NAME_DESC = new FieldDesc("", (byte)11, (short)9);
	public static final FieldDesc SDK_VERSION_DESC = new FieldDesc("", (byte)11, (short)10);
	public static final FieldDesc REG_ID_DESC = new FieldDesc("", (byte)11, (short)11);
	public static final FieldDesc PUSH_SDK_VERSION_NAME_DESC = new FieldDesc("", (byte)11, (short)12);
	/**
	 * Code 8 here and on APP_VERSION_CODE, SPACE_ID and REASON goes with int values. REASON
	 * carries an InitState that is converted to and from an int.
	 */
	public static final FieldDesc PUSH_SDK_VERSION_CODE_DESC = new FieldDesc("", (byte)8, (short)13);
	public static final FieldDesc APP_VERSION_CODE_DESC = new FieldDesc("", (byte)8, (short)14);
	public static final FieldDesc ANDROID_ID_DESC = new FieldDesc("", (byte)11, (short)15);
	public static final FieldDesc IMEI_DESC = new FieldDesc("", (byte)11, (short)16);
	public static final FieldDesc SERIAL_DESC = new FieldDesc("", (byte)11, (short)17);
	public static final FieldDesc IMEI_MD5_DESC = new FieldDesc("", (byte)11, (short)18);
	public static final FieldDesc SPACE_ID_DESC = new FieldDesc("", (byte)8, (short)19);
	public static final FieldDesc REASON_DESC = new FieldDesc("", (byte)8, (short)20);
	/**
	 * Code 2 marks a boolean field, and each of the three boolean descriptors has its own presence
	 * bit in setFields.
	 */
	public static final FieldDesc VALIDATE_TOKEN_DESC = new FieldDesc("", (byte)2, (short)21);
	/**
	 * Code 10 on MIID and CREATED_TS marks the two long fields, which are written with writeI64.
	 */
	public static final FieldDesc MIID_DESC = new FieldDesc("", (byte)10, (short)22);
	public static final FieldDesc CREATED_TS_DESC = new FieldDesc("", (byte)10, (short)23);
	public static final FieldDesc SUB_IMEI_DESC = new FieldDesc("", (byte)11, (short)24);
	public static final FieldDesc SUB_IMEI_MD5_DESC = new FieldDesc("", (byte)11, (short)25);
	public static final FieldDesc IS_HYBRID_FRAME_DESC = new FieldDesc("", (byte)2, (short)26);
	/**
	 * Ids jump from 26 to 100; they need not be contiguous, and writeTo's default branch skips any
	 * id not listed here.
	 */
	public static final FieldDesc CONNECTION_ATTRS_DESC = new FieldDesc("", (byte)13, (short)100);
	public static final FieldDesc CLEAN_OLD_REG_INFO_DESC = new FieldDesc("", (byte)2, (short)101);
	public static final FieldDesc OLD_REG_ID_DESC = new FieldDesc("", (byte)11, (short)102);
	
	/**
	 * Optional: present when non-null and written under id 1.
	 */
	public String debug;
	/**
	 * Nested struct under id 2, compared in fieldsEqual through its own equalsTarget.
	 */
	public TargetMessage target;
	/**
	 * Required: validate throws when id is null, both before writing and after reading.
	 */
	public String id;
	/**
	 * Required in the same way as id.
	 */
	public String appId;
	public String appVersion;
	public String packageName;
	/**
	 * Required like id and appId; these three are the only fields toString prints unconditionally.
	 */
	public String token;
	public String deviceId;
	public String aliasName;
	public String sdkVersion;
	public String regId;
	public String pushSdkVersionName;
	/**
	 * Presence is tracked by bit 0 of setFields, so a value of 0 counts as present once the bit is
	 * set.
	 */
	public int pushSdkVersionCode;
	/**
	 * Presence is bit 1 of setFields.
	 */
	public int appVersionCode;
	public String androidId;
	public String imei;
	public String serial;
	public String imeiMd5;
	/**
	 * Presence is bit 2 of setFields.
	 */
	public int spaceId;
	/**
	 * Present when non-null. On the stream it is stored as the int from getValue and rebuilt with
	 * InitState.findByValue.
	 */
	public InitState reason;
	/**
	 * Starts true while bit 3 is clear, so a new instance reports isSetValidateToken() false and
	 * readFrom leaves the field out until the bit is set.
	 */
	public boolean validateToken = true;
	/**
	 * Presence is bit 4; written as a 64-bit value.
	 */
	public long miid;
	/**
	 * Presence is bit 5; written as a 64-bit value.
	 */
	public long createdTs;
	public String subImei;
	public String subImeiMd5;
	/**
	 * Starts false with bit 6 clear, so the default is not written.
	 */
	public boolean isHybridFrame = false;
	/**
	 * String-to-string map under id 100. It is present whenever non-null, so an empty map still
	 * counts as present and is written with a count of 0.
	 */
	public Map<String, String> connectionAttrs;
	/**
	 * Presence is bit 7 of setFields.
	 */
	public boolean cleanOldRegInfo;
	public String oldRegId;

	// Tracks which primitive fields have been assigned (bits 0-7)
	public BitSet setFields = new BitSet(8);

	
	/**
	 * For reference fields, presence is exactly a null test, so assigning null is the way to mark
	 * such a field absent.
	 */
	public boolean isSetDebug() {
		return debug != null;
	}

	
	public boolean isSetTarget() {
		return target != null;
	}

	/**
	 * The cast throws ClassCastException for an argument of another type. A null argument passes
	 * the cast but fails with NullPointerException inside compareFields at getClass.
	 */
	@Override
	public int compareTo(Object var1) {
		return compareFields((PushActionRegistration)var1);
	}

	
	public boolean isSetId() {
		return id != null;
	}

	public String getId() {
		return id;
	}

	/**
	 * Any non-null PushActionRegistration, subclasses included, goes to fieldsEqual, which
	 * compares only fields present on at least one side.
	 */
	@Override
	public boolean equals(Object var1) {
		if (var1 == null) {
			return false;
		}
		if ((var1 instanceof PushActionRegistration)) {
			return fieldsEqual((PushActionRegistration)var1);
		}
		return false;
	}

	/**
	 * Returns this so setters can be chained. A null id makes the next validate call throw.
	 */
	public PushActionRegistration setId(String var1) {
		this.id = var1;
		return this;
	}

	
	public boolean isSetAppId() {
		return appId != null;
	}

	/**
	 * Returns the same value for every instance, which keeps it consistent with equals whatever
	 * fields equals looks at.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	public String getAppId() {
		return appId;
	}

	public PushActionRegistration setAppId(String var1) {
		this.appId = var1;
		return this;
	}

	
	public boolean isSetAppVersion() {
		return appVersion != null;
	}

	public PushActionRegistration setAppVersion(String var1) {
		this.appVersion = var1;
		return this;
	}

	public boolean isSetPackageName() {
		return packageName != null;
	}

	public PushActionRegistration setPackageName(String var1) {
		this.packageName = var1;
		return this;
	}

	/**
	 * Token is one of the three required fields checked by validate.
	 */
	public boolean isSetToken() {
		return token != null;
	}

	public String getToken() {
		return token;
	}

	public PushActionRegistration setToken(String var1) {
		this.token = var1;
		return this;
	}

	public boolean isSetDeviceId() {
		return deviceId != null;
	}
	
	public PushActionRegistration setDeviceId(String var1) {
		this.deviceId = var1;
		return this;
	}

	public boolean isSetAliasName() {
		return aliasName != null;
	}

	public PushActionRegistration setAliasName(String var1) {
		this.aliasName = var1;
		return this;
	}

	public boolean isSetSdkVersion() {
		return sdkVersion != null;
	}

	public boolean isSetRegId() {
		return regId != null;
	}

	
	public boolean isSetPushSdkVersionName() {
		return pushSdkVersionName != null;
	}

	public PushActionRegistration setPushSdkVersionName(String var1) {
		this.pushSdkVersionName = var1;
		return this;
	}

	/**
	 * Reads bit 0; the value field alone cannot tell an unset code from a set 0.
	 */
	public boolean isSetPushSdkVersionCode() {
		return setFields.get(0);
	}

	/**
	 * Sets the value and bit 0 together. After setPushSdkVersionCode(0) the field is present, so
	 * readFrom writes 0 and equals compares it.
	 */
	public PushActionRegistration setPushSdkVersionCode(int var1) {
		this.pushSdkVersionCode = var1;
		setPushSdkVersionCodeSet(true);
		return this;
	}

	
	public boolean isSetAppVersionCode() {
		return setFields.get(1);
	}

	
	public boolean isSetAndroidId() {
		return androidId != null;
	}

	public boolean isSetImei() {
		return imei != null;
	}

	public boolean isSetSerial() {
		return serial != null;
	}

	/**
	 * Sets bit 1 along with the value, so the code is written and compared even when it is 0.
	 */
	public PushActionRegistration setAppVersionCode(int var1) {
		this.appVersionCode = var1;
		setAppVersionCodeSet(true);
		return this;
	}

		
	public boolean isSetImeiMd5() {
		return imeiMd5 != null;
	}
	
	public PushActionRegistration setImeiMd5(String var1) {
		this.imeiMd5 = var1;
		return this;
	}

	public boolean isSetSpaceId() {
		return setFields.get(2);
	}

	/**
	 * Sets bit 2 along with the value, as the other int setters do.
	 */
	public PushActionRegistration setSpaceId(int var1) {
		this.spaceId = var1;
		setSpaceIdSet(true);
		return this;
	}

	public boolean isSetReason() {
		return reason != null;
	}

	/**
	 * No presence bit is involved here; passing null marks reason absent.
	 */
	public PushActionRegistration setReason(InitState var1) {
		this.reason = var1;
		return this;
	}

	/**
	 * Bit 3 is turned on by writeTo or by setValidateTokenSet(true). Assigning the public
	 * validateToken field directly leaves the bit off, so the value is neither written nor
	 * compared.
	 */
	public boolean isSetValidateToken() {
		return setFields.get(3);
	}

	/**
	 * Reads bit 4. Assigning miid directly also needs setMiidSet(true) for the value to count.
	 */
	public boolean isSetMiid() {
		return setFields.get(4);
	}

	/**
	 * Reads bit 5, which is paired with setCreatedTsSet.
	 */
	public boolean isSetCreatedTs() {
		return setFields.get(5);
	}


	public boolean isSetSubImei() {
		return subImei != null;
	}

	public boolean isSetSubImeiMd5() {
		return subImeiMd5 != null;
	}

	/**
	 * Reads bit 6, which is paired with setIsHybridFrameSet.
	 */
	public boolean isSetIsHybridFrame() {
		return setFields.get(6);
	}

	/**
	 * A non-null test only, so an empty map is present.
	 */
	public boolean isSetConnectionAttrs() {
		return connectionAttrs != null;
	}

	/**
	 * Reads bit 7, which is paired with setCleanOldRegInfoSet.
	 */
	public boolean isSetCleanOldRegInfo() {
		return setFields.get(7);
	}

	public boolean isSetOldRegId() {
		return oldRegId != null;
	}

	/**
	 * Checks the fields in id order and returns false at the first one that differs. A field
	 * absent on both sides is skipped, so values behind a clear presence bit never matter: two
	 * instances holding spaceId 5 and 7 with bit 2 clear on both are equal. If only one side has
	 * the field, the result is false. If both do, strings and reason use equals, target uses
	 * equalsTarget, primitives use != and the map uses Map.equals.
	 */
	public boolean fieldsEqual(PushActionRegistration var1) {
		if (var1 == null) {
			return false;
		}
		boolean var3 = isSetDebug();
		boolean var5 = var1.isSetDebug();
		// The outer test skips a field absent on both sides, and the inner one rejects presence on
		// one side only. The value comparison therefore runs only when both values are present,
		// which for reference fields means non-null.
		if ((var3) || (var5)){
			if (!(var3 && var5))
			{
				return false;
			}
			if (!this.debug.equals(var1.debug))
				return false;
		}
		var3 = isSetTarget();
		var5 = var1.isSetTarget();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			// Equality of the nested struct comes from TargetMessage.equalsTarget rather than
			// equals.
			if (!this.target.equalsTarget(var1.target))
				return false;
		}
		var3 = this.isSetId();
		var5 = var1.isSetId();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.id.equals(var1.id))
				return false;
		}
		var3 = this.isSetAppId();
		var5 = var1.isSetAppId();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.appId.equals(var1.appId))
				return false;
		}
		var3 = this.isSetAppVersion();
		var5 = var1.isSetAppVersion();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.appVersion.equals(var1.appVersion)) {
				return false;
			}
		}
		var3 = this.isSetPackageName();
		var5 = var1.isSetPackageName();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.packageName.equals(var1.packageName)) {
				return false;
			}
		}
		var3 = this.isSetToken();
		var5 = var1.isSetToken();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.token.equals(var1.token)) {
				return false;
			}
		}
		var3 = this.isSetDeviceId();
		var5 = var1.isSetDeviceId();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.deviceId.equals(var1.deviceId)) {
				return false;
			}
		}
		var3 = this.isSetAliasName();
		var5 = var1.isSetAliasName();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.aliasName.equals(var1.aliasName)) {
				return false;
			}
		}
		var3 = this.isSetSdkVersion();
		var5 = var1.isSetSdkVersion();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.sdkVersion.equals(var1.sdkVersion)) {
				return false;
			}
		}
		var3 = this.isSetRegId();
		var5 = var1.isSetRegId();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.regId.equals(var1.regId)) {
				return false;
			}
		}
		var3 = this.isSetPushSdkVersionName();
		var5 = var1.isSetPushSdkVersionName();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.pushSdkVersionName.equals(var1.pushSdkVersionName)) {
				return false;
			}
		}
		// Presence of primitive fields comes from setFields bits rather than null tests.
		var3 = this.isSetPushSdkVersionCode();
		var5 = var1.isSetPushSdkVersionCode();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (this.pushSdkVersionCode != var1.pushSdkVersionCode) {
				return false;
			}
		}
		var3 = this.isSetAppVersionCode();
		var5 = var1.isSetAppVersionCode();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (this.appVersionCode != var1.appVersionCode) {
				return false;
			}
		}
		var3 = this.isSetAndroidId();
		var5 = var1.isSetAndroidId();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.androidId.equals(var1.androidId)) {
				return false;
			}
		}
		var3 = this.isSetImei();
		var5 = var1.isSetImei();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.imei.equals(var1.imei)) {
				return false;
			}
		}
		var3 = this.isSetSerial();
		var5 = var1.isSetSerial();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.serial.equals(var1.serial)) {
				return false;
			}
		}
		var3 = this.isSetImeiMd5();
		var5 = var1.isSetImeiMd5();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.imeiMd5.equals(var1.imeiMd5)) {
				return false;
			}
		}
		var3 = this.isSetSpaceId();
		var5 = var1.isSetSpaceId();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (this.spaceId != var1.spaceId) {
				return false;
			}
		}
		var3 = this.isSetReason();
		var5 = var1.isSetReason();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.reason.equals(var1.reason)) {
				return false;
			}
		}
		// validateToken defaults to true, yet with bit 3 clear on both sides the values are not
		// compared at all.
		var3 = this.isSetValidateToken();
		var5 = var1.isSetValidateToken();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (this.validateToken != var1.validateToken) {
				return false;
			}
		}
		var3 = this.isSetMiid();
		var5 = var1.isSetMiid();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (this.miid != var1.miid) {
				return false;
			}
		}
		var3 = this.isSetCreatedTs();
		var5 = var1.isSetCreatedTs();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (this.createdTs != var1.createdTs) {
				return false;
			}
		}
		var3 = this.isSetSubImei();
		var5 = var1.isSetSubImei();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.subImei.equals(var1.subImei)) {
				return false;
			}
		}
		var3 = this.isSetSubImeiMd5();
		var5 = var1.isSetSubImeiMd5();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.subImeiMd5.equals(var1.subImeiMd5)) {
				return false;
			}
		}
		var3 = this.isSetIsHybridFrame();
		var5 = var1.isSetIsHybridFrame();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (this.isHybridFrame != var1.isHybridFrame) {
				return false;
			}
		}
		var3 = this.isSetConnectionAttrs();
		var5 = var1.isSetConnectionAttrs();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			// Map.equals compares entries by content, so two maps with the same pairs match
			// whatever their iteration order.
			if (!this.connectionAttrs.equals(var1.connectionAttrs)) {
				return false;
			}
		}
		var3 = this.isSetCleanOldRegInfo();
		var5 = var1.isSetCleanOldRegInfo();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (this.cleanOldRegInfo != var1.cleanOldRegInfo) {
				return false;
			}
		}
		var3 = this.isSetOldRegId();
		var5 = var1.isSetOldRegId();
		if ((var3) || (var5))
		{
			if (!(var3 && var5)) {
				return false;
			}
			if (!this.oldRegId.equals(var1.oldRegId)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Backs compareTo. Different runtime classes are ordered by class name. Otherwise each field
	 * is taken in id order: presence is compared first, then the value when both sides have it,
	 * and the first nonzero result is returned. Presence uses Boolean.compareTo, where false sorts
	 * before true. For example, if only this instance has debug set, true.compareTo(false) gives 1
	 * and this instance sorts after the other.
	 */
	public int compareFields(PushActionRegistration pushActionRegistration) {
		int returnValue = 0;
		if(!this.getClass().equals(pushActionRegistration.getClass()))
		{
			return this.getClass().getName().compareTo(pushActionRegistration.getClass().getName());
		}
		else
		{
			// After this check both sides agree on presence, so the value test below only needs
			// this.isSetDebug().
			returnValue = Boolean.valueOf(this.isSetDebug()).compareTo(Boolean.valueOf(pushActionRegistration.isSetDebug()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetDebug())
			{
				returnValue = CompareUtils.compareStrings(this.debug, pushActionRegistration.debug);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetTarget()).compareTo(Boolean.valueOf(pushActionRegistration.isSetTarget()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetTarget())
			{
				// target and reason go through CompareUtils.compareObjects, strings through
				// compareStrings, and each primitive kind through its own compare method.
				returnValue = CompareUtils.compareObjects(this.target, pushActionRegistration.target);
				if(returnValue != 0)
					return returnValue;
			}
			returnValue = Boolean.valueOf(this.isSetId()).compareTo(Boolean.valueOf(pushActionRegistration.isSetId()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetId())
			{
				returnValue = CompareUtils.compareStrings(this.id, pushActionRegistration.id);
				if(returnValue != 0)
					return returnValue;
			}
			returnValue = Boolean.valueOf(this.isSetAppId()).compareTo(Boolean.valueOf(pushActionRegistration.isSetAppId()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetAppId())
			{
				returnValue = CompareUtils.compareStrings(this.appId, pushActionRegistration.appId);
				if(returnValue != 0)
					return returnValue;
			}
			returnValue = Boolean.valueOf(this.isSetAppVersion()).compareTo(Boolean.valueOf(pushActionRegistration.isSetAppVersion()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetAppVersion())
			{
				returnValue = CompareUtils.compareStrings(this.appVersion, pushActionRegistration.appVersion);
				if(returnValue != 0)
					return returnValue;
			}
			returnValue = Boolean.valueOf(this.isSetPackageName()).compareTo(Boolean.valueOf(pushActionRegistration.isSetPackageName()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetPackageName())
			{
				returnValue = CompareUtils.compareStrings(this.packageName, pushActionRegistration.packageName);
				if(returnValue != 0)
					return returnValue;
			}
			returnValue = Boolean.valueOf(this.isSetToken()).compareTo(Boolean.valueOf(pushActionRegistration.isSetToken()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetToken())
			{
				returnValue = CompareUtils.compareStrings(this.token, pushActionRegistration.token);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetDeviceId()).compareTo(Boolean.valueOf(pushActionRegistration.isSetDeviceId()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetDeviceId())
			{
				returnValue = CompareUtils.compareStrings(this.deviceId, pushActionRegistration.deviceId);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetAliasName()).compareTo(Boolean.valueOf(pushActionRegistration.isSetAliasName()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetAliasName())
			{
				returnValue = CompareUtils.compareStrings(this.aliasName, pushActionRegistration.aliasName);
				if(returnValue != 0)
					return returnValue;
			}
			returnValue = Boolean.valueOf(this.isSetSdkVersion()).compareTo(Boolean.valueOf(pushActionRegistration.isSetSdkVersion()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetSdkVersion())
			{
				returnValue = CompareUtils.compareStrings(this.sdkVersion, pushActionRegistration.sdkVersion);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetRegId()).compareTo(Boolean.valueOf(pushActionRegistration.isSetRegId()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetRegId())
			{
				returnValue = CompareUtils.compareStrings(this.regId, pushActionRegistration.regId);
				if(returnValue != 0)
					return returnValue;
			}
			returnValue = Boolean.valueOf(this.isSetPushSdkVersionName()).compareTo(Boolean.valueOf(pushActionRegistration.isSetPushSdkVersionName()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetPushSdkVersionName())
			{
				returnValue = CompareUtils.compareStrings(this.pushSdkVersionName, pushActionRegistration.pushSdkVersionName);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetPushSdkVersionCode()).compareTo(Boolean.valueOf(pushActionRegistration.isSetPushSdkVersionCode()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetPushSdkVersionCode())
			{
				// Int fields are compared with CompareUtils.compareInts once both presence bits
				// agree.
				returnValue = CompareUtils.compareInts(this.pushSdkVersionCode, pushActionRegistration.pushSdkVersionCode);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetAppVersionCode()).compareTo(Boolean.valueOf(pushActionRegistration.isSetAppVersionCode()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetAppVersionCode())
			{
				returnValue = CompareUtils.compareInts(this.appVersionCode, pushActionRegistration.appVersionCode);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetAndroidId()).compareTo(Boolean.valueOf(pushActionRegistration.isSetAndroidId()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetAndroidId())
			{
				returnValue = CompareUtils.compareStrings(this.androidId, pushActionRegistration.androidId);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetImei()).compareTo(Boolean.valueOf(pushActionRegistration.isSetImei()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetImei())
			{
				returnValue = CompareUtils.compareStrings(this.imei, pushActionRegistration.imei);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetSerial()).compareTo(Boolean.valueOf(pushActionRegistration.isSetSerial()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetSerial())
			{
				returnValue = CompareUtils.compareStrings(this.serial, pushActionRegistration.serial);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetImeiMd5()).compareTo(Boolean.valueOf(pushActionRegistration.isSetImeiMd5()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetImeiMd5())
			{
				returnValue = CompareUtils.compareStrings(this.imeiMd5, pushActionRegistration.imeiMd5);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetSpaceId()).compareTo(Boolean.valueOf(pushActionRegistration.isSetSpaceId()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetSpaceId())
			{
				returnValue = CompareUtils.compareInts(this.spaceId, pushActionRegistration.spaceId);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetReason()).compareTo(Boolean.valueOf(pushActionRegistration.isSetReason()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetReason())
			{
				returnValue = CompareUtils.compareObjects(this.reason, pushActionRegistration.reason);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetValidateToken()).compareTo(Boolean.valueOf(pushActionRegistration.isSetValidateToken()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetValidateToken())
			{
				// Boolean fields are compared through compareBooleans.
				returnValue = CompareUtils.compareBooleans(this.validateToken, pushActionRegistration.validateToken);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetMiid()).compareTo(Boolean.valueOf(pushActionRegistration.isSetMiid()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetMiid())
			{
				// Long fields are compared through compareLongs.
				returnValue = CompareUtils.compareLongs(this.miid, pushActionRegistration.miid);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetCreatedTs()).compareTo(Boolean.valueOf(pushActionRegistration.isSetCreatedTs()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetCreatedTs())
			{
				returnValue = CompareUtils.compareLongs(this.createdTs, pushActionRegistration.createdTs);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetSubImei()).compareTo(Boolean.valueOf(pushActionRegistration.isSetSubImei()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetSubImei())
			{
				returnValue = CompareUtils.compareStrings(this.subImei, pushActionRegistration.subImei);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetSubImeiMd5()).compareTo(Boolean.valueOf(pushActionRegistration.isSetSubImeiMd5()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetSubImeiMd5())
			{
				returnValue = CompareUtils.compareStrings(this.subImeiMd5, pushActionRegistration.subImeiMd5);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetIsHybridFrame()).compareTo(Boolean.valueOf(pushActionRegistration.isSetIsHybridFrame()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetIsHybridFrame())
			{
				returnValue = CompareUtils.compareBooleans(this.isHybridFrame, pushActionRegistration.isHybridFrame);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetConnectionAttrs()).compareTo(Boolean.valueOf(pushActionRegistration.isSetConnectionAttrs()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetConnectionAttrs())
			{
				// The map is compared through compareMaps.
				returnValue = CompareUtils.compareMaps(this.connectionAttrs, pushActionRegistration.connectionAttrs);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetCleanOldRegInfo()).compareTo(Boolean.valueOf(pushActionRegistration.isSetCleanOldRegInfo()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetCleanOldRegInfo())
			{
				returnValue = CompareUtils.compareBooleans(this.cleanOldRegInfo, pushActionRegistration.cleanOldRegInfo);
				if(returnValue != 0)
					return returnValue;
			}
			
			returnValue = Boolean.valueOf(this.isSetOldRegId()).compareTo(Boolean.valueOf(pushActionRegistration.isSetOldRegId()));
			if(returnValue != 0)
				return returnValue;
			
			if(this.isSetOldRegId())
			{
				returnValue = CompareUtils.compareStrings(this.oldRegId, pushActionRegistration.oldRegId);
				if(returnValue != 0)
					return returnValue;
			}
			// Reached when every field had matching presence and, where present, a zero value
			// comparison.
			return 0;
		}
	}

	/**
	 * Writes this object to the protocol. validate runs first, so a missing id, appId or token
	 * throws before any field is written. Since this method declares only ProtocolException,
	 * ValidationException must be a ProtocolException or unchecked. Each present field is written
	 * as a begin, value and end triple in ascending id order, and the struct is closed with a stop
	 * field that writeTo uses as its end marker.
	 */
	@Override
	public void readFrom(Protocol paramProtocol) throws ProtocolException {
		validate();
		paramProtocol.writeStructBegin(STRUCT_DESC);
		// For reference fields isSetDebug is itself a null test, so the field is written exactly
		// when it is non-null.
		if ((this.debug != null) && (isSetDebug())) {
			paramProtocol.writeFieldBegin(DEBUG_DESC);
			paramProtocol.writeString(this.debug);
			paramProtocol.writeFieldEnd();
		}
		if ((this.target != null) && (isSetTarget())) {
			paramProtocol.writeFieldBegin(TARGET_DESC);
			// The nested struct is written by calling target.readFrom with the same protocol,
			// between this field's begin and end.
			this.target.readFrom(paramProtocol);
			paramProtocol.writeFieldEnd();
		}
		// There is no presence test here because validate has already rejected a null id; id,
		// appId and token are written on every call that gets this far.
		if (this.id != null) {
			paramProtocol.writeFieldBegin(ID_DESC);
			paramProtocol.writeString(this.id);
			paramProtocol.writeFieldEnd();
		}
		if (this.appId != null) {
			paramProtocol.writeFieldBegin(APP_ID_DESC);
			paramProtocol.writeString(this.appId);
			paramProtocol.writeFieldEnd();
		}
		if ((this.appVersion != null) && (isSetAppVersion())) {
			paramProtocol.writeFieldBegin(APP_VERSION_DESC);
			paramProtocol.writeString(this.appVersion);
			paramProtocol.writeFieldEnd();
		}
		if ((this.packageName != null) && (isSetPackageName())) {
			paramProtocol.writeFieldBegin(PACKAGE_NAME_DESC);
			paramProtocol.writeString(this.packageName);
			paramProtocol.writeFieldEnd();
		}
		if (this.token != null) {
			paramProtocol.writeFieldBegin(TOKEN_DESC);
			paramProtocol.writeString(this.token);
			paramProtocol.writeFieldEnd();
		}
		if ((this.deviceId != null) && (isSetDeviceId())) {
			paramProtocol.writeFieldBegin(DEVICE_ID_DESC);
			paramProtocol.writeString(this.deviceId);
			paramProtocol.writeFieldEnd();
		}
		if ((this.aliasName != null) && (isSetAliasName())) {
			paramProtocol.writeFieldBegin(ALIAS_NAME_DESC);
			paramProtocol.writeString(this.aliasName);
			paramProtocol.writeFieldEnd();
		}
		if ((this.sdkVersion != null) && (isSetSdkVersion())) {
			paramProtocol.writeFieldBegin(SDK_VERSION_DESC);
			paramProtocol.writeString(this.sdkVersion);
			paramProtocol.writeFieldEnd();
		}
		if ((this.regId != null) && (isSetRegId())) {
			paramProtocol.writeFieldBegin(REG_ID_DESC);
			paramProtocol.writeString(this.regId);
			paramProtocol.writeFieldEnd();
		}
		if ((this.pushSdkVersionName != null) && (isSetPushSdkVersionName())) {
			paramProtocol.writeFieldBegin(PUSH_SDK_VERSION_NAME_DESC);
			paramProtocol.writeString(this.pushSdkVersionName);
			paramProtocol.writeFieldEnd();
		}
		// Primitive fields are written only when their bit is set, whatever the value, so a clear
		// bit leaves out even a non-default value.
		if (isSetPushSdkVersionCode()) {
			paramProtocol.writeFieldBegin(PUSH_SDK_VERSION_CODE_DESC);
			paramProtocol.writeI32(this.pushSdkVersionCode);
			paramProtocol.writeFieldEnd();
		}
		if (isSetAppVersionCode()) {
			paramProtocol.writeFieldBegin(APP_VERSION_CODE_DESC);
			paramProtocol.writeI32(this.appVersionCode);
			paramProtocol.writeFieldEnd();
		}
		if ((this.androidId != null) && (isSetAndroidId())) {
			paramProtocol.writeFieldBegin(ANDROID_ID_DESC);
			paramProtocol.writeString(this.androidId);
			paramProtocol.writeFieldEnd();
		}
		if ((this.imei != null) && (isSetImei())) {
			paramProtocol.writeFieldBegin(IMEI_DESC);
			paramProtocol.writeString(this.imei);
			paramProtocol.writeFieldEnd();
		}
		if ((this.serial != null) && (isSetSerial())) {
			paramProtocol.writeFieldBegin(SERIAL_DESC);
			paramProtocol.writeString(this.serial);
			paramProtocol.writeFieldEnd();
		}
		if ((this.imeiMd5 != null) && (isSetImeiMd5())) {
			paramProtocol.writeFieldBegin(IMEI_MD5_DESC);
			paramProtocol.writeString(this.imeiMd5);
			paramProtocol.writeFieldEnd();
		}
		if (isSetSpaceId()) {
			paramProtocol.writeFieldBegin(SPACE_ID_DESC);
			paramProtocol.writeI32(this.spaceId);
			paramProtocol.writeFieldEnd();
		}
		if ((this.reason != null) && (isSetReason())) {
			paramProtocol.writeFieldBegin(REASON_DESC);
			// reason goes out as the int from getValue, and writeTo turns it back with
			// findByValue.
			paramProtocol.writeI32(this.reason.getValue());
			paramProtocol.writeFieldEnd();
		}
		if (isSetValidateToken()) {
			paramProtocol.writeFieldBegin(VALIDATE_TOKEN_DESC);
			paramProtocol.writeBool(this.validateToken);
			paramProtocol.writeFieldEnd();
		}
		if (isSetMiid()) {
			paramProtocol.writeFieldBegin(MIID_DESC);
			paramProtocol.writeI64(this.miid);
			paramProtocol.writeFieldEnd();
		}
		if (isSetCreatedTs()) {
			paramProtocol.writeFieldBegin(CREATED_TS_DESC);
			paramProtocol.writeI64(this.createdTs);
			paramProtocol.writeFieldEnd();
		}
		if ((this.subImei != null) && (isSetSubImei())) {
			paramProtocol.writeFieldBegin(SUB_IMEI_DESC);
			paramProtocol.writeString(this.subImei);
			paramProtocol.writeFieldEnd();
		}
		if ((this.subImeiMd5 != null) && (isSetSubImeiMd5())) {
			paramProtocol.writeFieldBegin(SUB_IMEI_MD5_DESC);
			paramProtocol.writeString(this.subImeiMd5);
			paramProtocol.writeFieldEnd();
		}
		if (isSetIsHybridFrame()) {
			paramProtocol.writeFieldBegin(IS_HYBRID_FRAME_DESC);
			paramProtocol.writeBool(this.isHybridFrame);
			paramProtocol.writeFieldEnd();
		}
		if ((this.connectionAttrs != null) && (isSetConnectionAttrs())) {
			paramProtocol.writeFieldBegin(CONNECTION_ATTRS_DESC);
			// The header gives type 11 for both keys and values, plus the entry count. The loop
			// then writes key and value strings alternately, one pair per entry, so the count and
			// the pairs come from the same map.
			paramProtocol.writeMapBegin(new MapHeader((byte)11, (byte)11, this.connectionAttrs.size()));
			Iterator localIterator = this.connectionAttrs.entrySet().iterator();
			while (localIterator.hasNext()) {
				Map.Entry localEntry = (Map.Entry)localIterator.next();
				paramProtocol.writeString((String)localEntry.getKey());
				paramProtocol.writeString((String)localEntry.getValue());
			}
			paramProtocol.writeMapEnd();
			paramProtocol.writeFieldEnd();
		}
		if (isSetCleanOldRegInfo()) {
			paramProtocol.writeFieldBegin(CLEAN_OLD_REG_INFO_DESC);
			paramProtocol.writeBool(this.cleanOldRegInfo);
			paramProtocol.writeFieldEnd();
		}
		if ((this.oldRegId != null) && (isSetOldRegId())) {
			paramProtocol.writeFieldBegin(OLD_REG_ID_DESC);
			paramProtocol.writeString(this.oldRegId);
			paramProtocol.writeFieldEnd();
		}
		// The stop field is the type-0 marker that ends writeTo's read loop.
		paramProtocol.writeFieldStop();
		paramProtocol.writeStructEnd();
	}

	/**
	 * Only id, appId and token are required. They are checked in that order, and the first missing
	 * one is named in the exception. The message includes toString, which prints a null required
	 * field as "null", so building the message does not itself fail on the null that triggered it.
	 */
	public void validate() throws ValidationException {
		if (this.id == null) {
			throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
		}
		if (this.appId == null) {
			throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
		}
		if (this.token == null) {
			throw new ValidationException("Required field 'token' was not present! Struct: " + toString());
		}
	}

	/**
	 * Fills this object from the protocol by reading field headers until one has type 0. Each
	 * known id whose type matches is read into its field, and for primitives the presence bit is
	 * set too. A wrong type or an unknown id is skipped by type, so extra fields in the stream do
	 * not stop the read. Fields missing from the stream keep their earlier values and bits, so
	 * only a fresh instance ends up holding just what the stream carried. validate runs last.
	 */
	@Override
	public void writeTo(Protocol paramProtocol) throws ProtocolException {
		paramProtocol.readStructBegin();
		for (;;) {
			FieldDesc localTField = paramProtocol.readFieldBegin();
			// Type 0 is the stop field that readFrom writes last.
			if (localTField.type == 0) {
				break;
			}
			switch (localTField.id) {
			case 1: 
				if (localTField.type == 11) {
					this.debug = paramProtocol.readString();
				} else {
					// On a type mismatch the value is skipped and debug keeps its prior value.
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 2: 
				if (localTField.type == 12) {
					// A fresh TargetMessage is built and filled from the same stream through its
					// writeTo, so any earlier target is replaced, not merged.
					this.target = new TargetMessage();
					this.target.writeTo(paramProtocol);
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 3: 
				if (localTField.type == 11) {
					this.id = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 4: 
				if (localTField.type == 11) {
					this.appId = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 5: 
				if (localTField.type == 11) {
					this.appVersion = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 6: 
				if (localTField.type == 11) {
					this.packageName = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 7: 
				if (localTField.type == 11) {
					this.token = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 8: 
				if (localTField.type == 11) {
					this.deviceId = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 9: 
				if (localTField.type == 11) {
					this.aliasName = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 10: 
				if (localTField.type == 11) {
					this.sdkVersion = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 11: 
				if (localTField.type == 11) {
					this.regId = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 12: 
				if (localTField.type == 11) {
					this.pushSdkVersionName = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 13: 
				if (localTField.type == 8) {
					this.pushSdkVersionCode = paramProtocol.readI32();
					// The bit is set right after the read, so a value of 0 from the stream still
					// counts as present.
					setPushSdkVersionCodeSet(true);
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 14: 
				if (localTField.type == 8) {
					this.appVersionCode = paramProtocol.readI32();
					setAppVersionCodeSet(true);
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 15: 
				if (localTField.type == 11) {
					this.androidId = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 16: 
				if (localTField.type == 11) {
					this.imei = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 17: 
				if (localTField.type == 11) {
					this.serial = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 18: 
				if (localTField.type == 11) {
					this.imeiMd5 = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 19: 
				if (localTField.type == 8) {
					this.spaceId = paramProtocol.readI32();
					setSpaceIdSet(true);
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 20: 
				if (localTField.type == 8) {
					// reason has no presence bit, so whatever findByValue returns decides
					// isSetReason.
					this.reason = InitState.findByValue(paramProtocol.readI32());
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 21: 
				if (localTField.type == 2) {
					this.validateToken = paramProtocol.readBool();
					setValidateTokenSet(true);
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 22: 
				if (localTField.type == 10) {
					this.miid = paramProtocol.readI64();
					setMiidSet(true);
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 23: 
				if (localTField.type == 10) {
					this.createdTs = paramProtocol.readI64();
					setCreatedTsSet(true);
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			
			case 24: 
				if (localTField.type == 11) {
					this.subImei = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 25: 
				if (localTField.type == 11) {
					this.subImeiMd5 = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 26: 
				if (localTField.type == 2) {
					this.isHybridFrame = paramProtocol.readBool();
					setIsHybridFrameSet(true);
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			
			case 100: 
				if (localTField.type == 13) {
					MapHeader localTMap = paramProtocol.readMapBegin();
					// A capacity of twice the entry count fits the entries under HashMap's default
					// 0.75 load factor without a resize. For 3 entries, capacity 6 rounds up to 8,
					// whose threshold of 6 exceeds 3. A repeated key overwrites the earlier value,
					// and a negative size makes the HashMap constructor throw
					// IllegalArgumentException.
					this.connectionAttrs = new HashMap(2 * localTMap.size);
					// Each entry is a key string followed by its value string, the order in which
					// readFrom writes them.
					for (int i = 0; i < localTMap.size; i++) {
						String str1 = paramProtocol.readString();
						String str2 = paramProtocol.readString();
						this.connectionAttrs.put(str1, str2);
					}
					paramProtocol.readMapEnd();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 101: 
				if (localTField.type == 2) {
					this.cleanOldRegInfo = paramProtocol.readBool();
					setCleanOldRegInfoSet(true);
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			case 102: 
				if (localTField.type == 11) {
					this.oldRegId = paramProtocol.readString();
				} else {
					ProtocolUtils.skip(paramProtocol, localTField.type);
				}
				break;
			// Ids not in this switch are skipped, so the struct can carry fields this class does
			// not know.
			default: 
				ProtocolUtils.skip(paramProtocol, localTField.type);
			}
			// Called for every field, whether read or skipped, to close its header.
			paramProtocol.readFieldEnd();
		}
		paramProtocol.readStructEnd();
		// Because this check comes after the loop, the whole struct has been consumed from the
		// stream before a missing required field raises ValidationException.
		validate();
	}

	/**
	 * Passing false clears bit 0 but leaves the value. After that, equals, compareFields, readFrom
	 * and toString all treat the field as absent.
	 */
	public void setPushSdkVersionCodeSet(boolean paramBoolean) {
		this.setFields.set(0, paramBoolean);
	}

	public void setAppVersionCodeSet(boolean paramBoolean) {
		this.setFields.set(1, paramBoolean);
	}

	public void setSpaceIdSet(boolean paramBoolean) {
		this.setFields.set(2, paramBoolean);
	}

	/**
	 * Sets bit 3, which a directly assigned validateToken needs in order to count as present.
	 */
	public void setValidateTokenSet(boolean paramBoolean) {
		this.setFields.set(3, paramBoolean);
	}

	public void setMiidSet(boolean paramBoolean) {
		this.setFields.set(4, paramBoolean);
	}

	public void setCreatedTsSet(boolean paramBoolean) {
		this.setFields.set(5, paramBoolean);
	}

	public void setIsHybridFrameSet(boolean paramBoolean) {
		this.setFields.set(6, paramBoolean);
	}

	public void setCleanOldRegInfoSet(boolean paramBoolean) {
		this.setFields.set(7, paramBoolean);
	}

	/**
	 * Prints the struct name, then id, appId and token unconditionally, and every other field only
	 * when present, in id order, as name:value pairs joined by ", ". With only the three required
	 * fields set, the text inside the parentheses has the form id:…, appId:…, token:….
	 */
	@Override
	public String toString() {
		StringBuilder localStringBuilder = new StringBuilder("XmPushActionRegistration(");
		// 1 while nothing has been appended yet, so no leading separator is written
		int i = 1;
		if (isSetDebug()) {
			localStringBuilder.append("debug:");
			if (this.debug == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.debug);
			}
			// Clearing the flag makes the next entry start with a separator.
			i = 0;
		}
		if (isSetTarget()) {
			if (i == 0) {
				localStringBuilder.append(", ");
			}
			localStringBuilder.append("target:");
			if (this.target == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.target);
			}
			i = 0;
		}
		// id is printed every time, so this check decides whether it needs a leading ", ". Every
		// later entry takes a separator unconditionally, because id always comes before it.
		if (i == 0) {
			localStringBuilder.append(", ");
		}
		localStringBuilder.append("id:");
		if (this.id == null) {
			localStringBuilder.append("null");
		} else {
			// id goes through IdGenerator2.format before printing, while appId and token are
			// appended as they are.
			localStringBuilder.append(IdGenerator2.format(this.id));
		}
		localStringBuilder.append(", ");
		localStringBuilder.append("appId:");
		if (this.appId == null) {
			localStringBuilder.append("null");
		} else {
			localStringBuilder.append(this.appId);
		}
		if (isSetAppVersion()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("appVersion:");
			if (this.appVersion == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.appVersion);
			}
		}
		if (isSetPackageName()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("packageName:");
			if (this.packageName == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.packageName);
			}
		}
		localStringBuilder.append(", ");
		localStringBuilder.append("token:");
		if (this.token == null) {
			localStringBuilder.append("null");
		} else {
			localStringBuilder.append(this.token);
		}
		if (isSetDeviceId()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("deviceId:");
			if (this.deviceId == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.deviceId);
			}
		}
		if (isSetAliasName()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("aliasName:");
			if (this.aliasName == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.aliasName);
			}
		}
		if (isSetSdkVersion()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("sdkVersion:");
			if (this.sdkVersion == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.sdkVersion);
			}
		}
		if (isSetRegId()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("regId:");
			if (this.regId == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.regId);
			}
		}
		if (isSetPushSdkVersionName()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("pushSdkVersionName:");
			if (this.pushSdkVersionName == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.pushSdkVersionName);
			}
		}
		// Primitive fields print only when their bit is set, and they have no null branch.
		if (isSetPushSdkVersionCode()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("pushSdkVersionCode:");
			localStringBuilder.append(this.pushSdkVersionCode);
		}
		if (isSetAppVersionCode()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("appVersionCode:");
			localStringBuilder.append(this.appVersionCode);
		}
		if (isSetAndroidId()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("androidId:");
			if (this.androidId == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.androidId);
			}
		}
		if (isSetImei()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("imei:");
			if (this.imei == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.imei);
			}
		}
		if (isSetSerial()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("serial:");
			if (this.serial == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.serial);
			}
		}
		if (isSetImeiMd5()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("imeiMd5:");
			if (this.imeiMd5 == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.imeiMd5);
			}
		}
		if (isSetSpaceId()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("spaceId:");
			localStringBuilder.append(this.spaceId);
		}
		if (isSetReason()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("reason:");
			if (this.reason == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.reason);
			}
		}
		if (isSetValidateToken()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("validateToken:");
			localStringBuilder.append(this.validateToken);
		}
		if (isSetMiid()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("miid:");
			localStringBuilder.append(this.miid);
		}
		if (isSetCreatedTs()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("createdTs:");
			localStringBuilder.append(this.createdTs);
		}
		if (isSetSubImei()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("subImei:");
			if (this.subImei == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.subImei);
			}
		}
		if (isSetSubImeiMd5()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("subImeiMd5:");
			if (this.subImeiMd5 == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.subImeiMd5);
			}
		}
		if (isSetIsHybridFrame()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("isHybridFrame:");
			localStringBuilder.append(this.isHybridFrame);
		}
		if (isSetConnectionAttrs()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("connectionAttrs:");
			if (this.connectionAttrs == null) {
				localStringBuilder.append("null");
			} else {
				// The map is printed through its own toString, in the map's iteration order.
				localStringBuilder.append(this.connectionAttrs);
			}
		}
		if (isSetCleanOldRegInfo()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("cleanOldRegInfo:");
			localStringBuilder.append(this.cleanOldRegInfo);
		}
		if (isSetOldRegId()) {
			localStringBuilder.append(", ");
			localStringBuilder.append("oldRegId:");
			if (this.oldRegId == null) {
				localStringBuilder.append("null");
			} else {
				localStringBuilder.append(this.oldRegId);
			}
		}
		localStringBuilder.append(")");
		return localStringBuilder.toString();
	}
}
