/*
 * Holds settings for event and performance reporting: an encryption flag, a key, a maximum file
 * length, and an upload switch and frequency for each kind. Outside callers can get instances only
 * through builder().build(context) or create(context), because both constructors are private. The
 * builder starts with every option unset (-1 or null), and the constructor replaces each unset
 * option with its default. A caller therefore sets only what it wants to change. create sets every
 * option explicitly, using the same defaults and the key from ReportUtils.getReportKey.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

public class Config {
    private boolean eventEncrypted = DEFAULT_ENCRYPTED;
    private static final boolean DEFAULT_ENCRYPTED = true;

    private String aesKey;

    private boolean eventUploadEnabled = DEFAULT_UPLOAD_SWITCH;
    private static final boolean DEFAULT_UPLOAD_SWITCH = false;

    private boolean perfUploadEnabled = DEFAULT_PERF_SWITCH;
    private static final boolean DEFAULT_PERF_SWITCH = false;


    private long maxFileLength = DEFAULT_MAX_FILE_LENGTH;
    /**
     * 1 << 20 is 1,048,576.
     */
    private static final long DEFAULT_MAX_FILE_LENGTH = 1 << 20;


    private long eventUploadFrequency = DEFAULT_EVENT_FREQUENCY;
    /**
     * 24 * 3600 is 86,400. The perf default below has the same value.
     */
    private static final long DEFAULT_EVENT_FREQUENCY = 24 * 3600;

    private long perfUploadFrequency = DEFAULT_PERF_FREQUENCY;
    private static final long DEFAULT_PERF_FREQUENCY = 24 * 3600;



    public static class ConfigBuilder {
        /**
         * The switches are ints so that -1 can mean unset. Setters write 1 or 0, and the
         * constructor treats any other value as unset.
         */
        int encrypted = -1;
        int eventUploadEnabled = -1;
        int perfUploadEnabled = -1;
        String aesKey = null;
        /**
         * For long options, -1 means unset. The constructor accepts any value above -1, so 0 is a
         * real setting.
         */
        long maxFileLength = -1;
        long eventUploadFrequency = -1;
        long perfUploadFrequency = -1;

        public ConfigBuilder setAesKey(String key) {
            this.aesKey = key;
            return this;
        }

        public ConfigBuilder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted?1:0;
            return this;
        }

        public ConfigBuilder setEventUploadEnabled(boolean enabled) {
            this.eventUploadEnabled = enabled?1:0;
            return this;
        }

        public ConfigBuilder setPerfUploadEnabled(boolean enabled) {
            this.perfUploadEnabled = enabled?1:0;
            return this;
        }

        public ConfigBuilder setMaxFileLength(long maxFileLength) {
            this.maxFileLength = maxFileLength;
            return this;
        }

        public ConfigBuilder setEventUploadFrequency(long frequency) {
            this.eventUploadFrequency = frequency;
            return this;
        }

        public ConfigBuilder setPerfUploadFrequency(long frequency) {
            this.perfUploadFrequency = frequency;
            return this;
        }

        /**
         * The Context is needed only if no key was set, for the ReportUtils.getReportKey fallback.
         */
        public Config build(Context context) {
            return new Config(context, this);
        }
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public static Config create(Context context) {
        return Config.builder().setEncrypted(DEFAULT_ENCRYPTED).setAesKey(ReportUtils.getReportKey(context)).setMaxFileLength(DEFAULT_MAX_FILE_LENGTH).setEventUploadEnabled(DEFAULT_UPLOAD_SWITCH).setEventUploadFrequency(DEFAULT_EVENT_FREQUENCY).setPerfUploadEnabled(DEFAULT_PERF_SWITCH).setPerfUploadFrequency(DEFAULT_PERF_FREQUENCY).build(context);
    }


    public long getEventUploadFrequency() {
        return this.eventUploadFrequency;
    }

    public long getMaxFileLength() {
        return this.maxFileLength;
    }

    public boolean isEventEncrypted() {
        return this.eventEncrypted;
    }

    public long getPerfUploadFrequency() {
        return this.perfUploadFrequency;
    }

    public boolean isEventUploadEnabled() {
        return this.eventUploadEnabled;
    }

    public boolean isPerfUploadEnabled() {
        return this.perfUploadEnabled;
    }

    @Override
    public String toString() {
        return "Config{" +
            "mEventEncrypted=" + eventEncrypted +
            ", mAESKey='" + aesKey + '\'' +
            ", mMaxFileLength=" + maxFileLength +
            ", mEventUploadSwitchOpen=" + eventUploadEnabled +
            ", mPerfUploadSwitchOpen=" + perfUploadEnabled +
            ", mEventUploadFrequency=" + eventUploadFrequency +
            ", mPerfUploadFrequency=" + perfUploadFrequency +
            '}';
    }

    private Config(){

    }
    private Config(Context context, ConfigBuilder configBuilder){
         if(configBuilder.encrypted == 0){
             this.eventEncrypted = false;
         }else if(configBuilder.encrypted == 1){
             this.eventEncrypted = true;
         }else{
             this.eventEncrypted = DEFAULT_ENCRYPTED;
         }

         // A null or empty key counts as unset and is replaced by the report key for this context.
         if(!TextUtils.isEmpty(configBuilder.aesKey)){
             this.aesKey = configBuilder.aesKey;
         }else{
             this.aesKey = ReportUtils.getReportKey(context);

         }

         // Worked example: setMaxFileLength(0) keeps 0, while setMaxFileLength(-5) or no call at
         // all gives 1,048,576.
         if(configBuilder.maxFileLength > -1){
             this.maxFileLength = configBuilder.maxFileLength;
         }else{
             this.maxFileLength = DEFAULT_MAX_FILE_LENGTH;
         }

         if(configBuilder.eventUploadFrequency > -1){
             this.eventUploadFrequency = configBuilder.eventUploadFrequency;
         }else{
             this.eventUploadFrequency = DEFAULT_EVENT_FREQUENCY;
         }


         if(configBuilder.perfUploadFrequency > -1){
             this.perfUploadFrequency = configBuilder.perfUploadFrequency;
         }else{
             this.perfUploadFrequency = DEFAULT_PERF_FREQUENCY;
         }


         // Same tri-state decoding as the encryption flag. Only an exact 0 or 1 overrides the
         // default.
         if(configBuilder.eventUploadEnabled == 0){
             this.eventUploadEnabled = false;
         }else if(configBuilder.eventUploadEnabled == 1){
             this.eventUploadEnabled = true;
         }else{
             this.eventUploadEnabled = DEFAULT_UPLOAD_SWITCH;
         }


         if(configBuilder.perfUploadEnabled == 0){
             this.perfUploadEnabled = false;
         }else if(configBuilder.perfUploadEnabled == 1){
             this.perfUploadEnabled = true;
         }else{
             this.perfUploadEnabled = DEFAULT_PERF_SWITCH;
         }

    }
}
