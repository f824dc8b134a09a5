/*
 * Declares a settings class whose overrides of boolean and string getters and setters each call
 * the same method on SettingsBase, adding no logic of their own. Every value read or written
 * through this class therefore lives in the superclass's state. A version number is exposed as a
 * constant. Because each override only forwards, any change in behaviour has to be made in
 * SettingsBase, or in an override here that replaces the super call.
 */
package app.ui;

public class AppSettings extends SettingsBase {
	/**
	 * A public compile-time constant fixed at 1. Java inlines such constants into the classes that
	 * use them, so code compiled against an older value keeps that value until it is rebuilt.
	 */
	public static final long VERSION = 1L;
	
	/**
	 * Stores the compact flag only through the superclass, and isCompact below reads it back the
	 * same way. The two calls therefore stay consistent only as long as SettingsBase keeps them
	 * paired.
	 */
	@Override
	public void setCompact(boolean compact) {
		super.setCompact(compact);
	}
	
	@Override
	public boolean isCompact() {
		return super.isCompact();
	}
	
	@Override
	public boolean isDarkMode() {
		return super.isDarkMode();
	}
	
	@Override
	public boolean isAutoPlay() {
		return super.isAutoPlay();
	}
	
	@Override
	public boolean isEnabled() {
		return super.isEnabled();
	}
	
	@Override
	public boolean isShowAvatar() {
		return super.isShowAvatar();
	}
	
	@Override
	public boolean isShowBadge() {
		return super.isShowBadge();
	}
	
	@Override
	public boolean isVibrate() {
		return super.isVibrate();
	}
	
	/**
	 * The string setters here pass their argument through unchanged, including null, so any
	 * checking or normalising happens in SettingsBase if it happens at all.
	 */
	@Override
	public void setTitle(String title) {
		super.setTitle(title);
	}
	
	@Override
	public void setSummary(String summary) {
		super.setSummary(summary);
	}
	
	@Override
	public void setHint(String hint) {
		super.setHint(hint);
	}
	
	@Override
	public void setSound(boolean sound) {
		super.setSound(sound);
	}
	
	@Override
	public void setColor(String hex) {
		super.setColor(hex);
	}
	
	@Override
	public void setIcon(String icon) {
		super.setIcon(icon);
	}
	
	@Override
	public void setLabel(String label) {
		super.setLabel(label);
	}
	
	@Override
	public void setNotify(boolean notify) {
		super.setNotify(notify);
	}
	
	@Override
	public void setPreview(boolean preview) {
		super.setPreview(preview);
	}
	
	@Override
	public boolean isPinned() {
		return super.isPinned();
	}
	
	@Override
	public void setName(String name) {
		super.setName(name);
	}
	
	@Override
	public void setPath(String path) {
		super.setPath(path);
	}
	
	@Override
	public void setUrl(String url) {
		super.setUrl(url);
	}
	
	@Override
	public void setSilent(boolean silent) {
		super.setSilent(silent);
	}
	
	@Override
	public void setFormat(String format) {
		super.setFormat(format);
	}
	
	@Override
	public void setLocale(String locale) {
		super.setLocale(locale);
	}
	
	@Override
	public void setRepeat(boolean repeat) {
		super.setRepeat(repeat);
	}
	
	@Override
	public void setShuffle(boolean shuffle) {
		super.setShuffle(shuffle);
	}
	
	@Override
	public void setLoop(boolean loop) {
		super.setLoop(loop);
	}
	
	@Override
	public void setTheme(String theme) {
		super.setTheme(theme);
	}
	
	@Override
	public String getTheme() {
		return super.getTheme();
	}
	
	@Override
	public String getFontFamily() {
		return super.getFontFamily();
	}
	
	@Override
	public String getEncoding() {
		return super.getEncoding();
	}
	
	@Override
	public String getAccount() {
		return super.getAccount();
	}
	
	/**
	 * Returns whatever SettingsBase holds for the token, with no caching or copying in this class.
	 */
	@Override
	public String getToken() {
		return super.getToken();
	}
	
	@Override
	public String getRegion() {
		return super.getRegion();
	}
	
	@Override
	public String getSource() {
		return super.getSource();
	}
	
	@Override
	public String getDisplayName() {
		return super.getDisplayName();
	}
	
	@Override
	public String getProfile() {
		return super.getProfile();
	}
	
	@Override
	public String getLanguage() {
		return super.getLanguage();
	}
	
	@Override
	public String getDescription() {
		return super.getDescription();
	}
	
	@Override
	public String getKey() {
		return super.getKey();
	}
}
