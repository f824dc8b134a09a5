/*
 * Wraps a camera2 capture session configuration behind one API for devices below and from API 28.
 * The four-argument constructor picks the implementation by SDK level: Api21Impl stores type,
 * outputs, executor, callback, input configuration and session parameters in its own fields, while
 * Api28Impl builds a platform SessionConfiguration and forwards most getters and setters to it.
 * Output lists cross between OutputConfig wrappers and platform OutputConfiguration objects
 * through the two static converters, which Api28Impl calls in both directions. wrap adopts an
 * existing platform object, and equality and hashing are delegated to the implementation.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * This class represents a CameraCaptureSession configuration.
 */
@RequiresApi(value = Build.VERSION_CODES.LOLLIPOP)
public final class SessionConfig {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Retention(RetentionPolicy.SOURCE)
    public @interface SessionTypeMarker {
    }

    /**
     * The only state this class keeps; every getter, setter, equals and hashCode call is forwarded
     * to it.
     */
    public final SessionImpl impl;

    /**
     * A configuration for regular capture session types.
     */
    public static final int TYPE_REGULAR = 0;

    /**
     * A capture session configuration type for high-speed sessions.
     */
    public static final int TYPE_HIGH_SPEED = 1;

    /**
     * Unwraps each OutputConfig into its platform OutputConfiguration, keeping order and size; an
     * empty list gives an empty list. Api28Impl uses this to build its platform
     * SessionConfiguration, and a wrapper whose platform object is not an OutputConfiguration
     * makes the cast throw ClassCastException.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @NonNull
    @RequiresApi(value = Build.VERSION_CODES.N)
    public static List<OutputConfiguration> toPlatformConfigurations(
            @NonNull List<OutputConfig> outputConfigs) {
        ArrayList<OutputConfiguration> ret = new ArrayList<OutputConfiguration>(
                outputConfigs.size());
        for (OutputConfig outputConfig : outputConfigs) {
            ret.add((OutputConfiguration) outputConfig.getPlatformObject());
        }

        return ret;
    }

    /**
     * <p>Create a SessionConfig instance.</p>
     *
     * <p>A high speed session can't be configured with input stream.</p>
     *
     * @param sessionType The session type.
     * @param outputs     The list of output configurations for the session.
     * @param executor    The executor which should be used to invoke the callback.
     * @param cb          A state callback interface implementation.
     */
    public SessionConfig(int sessionType,
                         @NonNull List<OutputConfig> outputs,
                         @NonNull Executor executor,
                         @NonNull CameraCaptureSession.StateCallback cb) {
        // SessionConfiguration only exists from API 28 (P), so older devices get Api21Impl, which
        // holds the same values in plain fields.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            impl = new Api21Impl(sessionType, outputs, executor, cb);
        } else {
            impl = new Api28Impl(sessionType, outputs, executor, cb);
        }

    }

    /**
     * Wraps each platform OutputConfiguration via OutputConfig.wrap in the same order; Api28Impl
     * uses it to build the output list it returns.
     */
    @RequiresApi(value = Build.VERSION_CODES.N)
    public static List<OutputConfig> fromPlatformConfigurations(
            @NonNull List<OutputConfiguration> platformConfigs) {
        ArrayList<OutputConfig> ret = new ArrayList<OutputConfig>(platformConfigs.size());
        for (OutputConfiguration outputConfig : platformConfigs) {
            ret.add(OutputConfig.wrap(outputConfig));
        }

        return ret;
    }

    /**
     * Adopts an already built implementation as is; wrap uses this to back a config with an
     * existing platform object.
     */
    public SessionConfig(@NonNull SessionImpl impl) {
        this.impl = impl;
    }

    /**
     * Returns null for null input and on every device below P, where no platform
     * SessionConfiguration exists to back the wrapper. Otherwise the object is cast inside
     * Api28Impl, so anything other than a SessionConfiguration throws ClassCastException.
     */
    @Nullable
    public static SessionConfig wrap(@Nullable Object sessionConfiguration) {
        if (sessionConfiguration == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }

        return new SessionConfig(new Api28Impl(sessionConfiguration));
    }

    /**
     * Retrieve the configuration used for the reprocessing input.
     *
     * <p>This method can return null.</p>
     */
    @Nullable
    public InputConfig getInputConfiguration() {
        // Below P this is null until setInputConfiguration is called; from P it wraps whatever
        // input configuration the platform object currently holds, fetching it on each call.
        return impl.getInputConfiguration();
    }

    /**
     * Retrieve the list of output configurations for the session.
     *
     * @return The list of output configurations.
     */
    @NonNull
    public List<OutputConfig> getOutputConfigurations() {
        return impl.getOutputConfigurations();
    }

    /**
     * Retrieve the session state callback to report events during session initialization.
     *
     * @return The session state callback.
     */
    @NonNull
    public CameraCaptureSession.StateCallback getStateCallback() {
        return impl.getStateCallback();
    }

    /**
     * Retrieve the session type.
     *
     * @return The session type.
     */
    public int getSessionType() {
        return impl.getSessionType();
    }

    /**
     * Retrieve the executor used to invoke the callback.
     *
     * @return The executor used to invoke the callback.
     */
    @NonNull
    public Executor getExecutor() {
        return impl.getExecutor();
    }

    /**
     * Retrieve the session parameters describing the capture session.
     *
     * @return The {@link CaptureRequest capture request} parameter.
     */
    @Nullable
    public CaptureRequest getSessionParameters() {
        return impl.getSessionParameters();
    }

    /**
     * Retrieve the implementation specific session configuration. Below API 28 this method
     * returns null. From API 28 on, this method returns the {@link SessionConfiguration}
     * backing this object.
     *
     * @return The {@link SessionConfiguration} or null if created with an older platform version.
     */
    @Nullable
    public Object getSessionObject() {
        return impl.getSessionObject();
    }

    /**
     * Set the configuration used for the reprocessable input.
     *
     * @param inputConfig The reprocess input configuration for the camera session.
     */
    public void setInputConfiguration(@NonNull InputConfig inputConfig) {
        // Below P this throws UnsupportedOperationException for TYPE_HIGH_SPEED sessions; from P
        // the platform object receives the unwrapped InputConfiguration.
        impl.setInputConfiguration(inputConfig);
    }

    /**
     * Set the session parameters describing the capture session.
     *
     * @param params The {@link CaptureRequest capture request} parameter.
     */
    public void setSessionParameters(@NonNull CaptureRequest params) {
        impl.setSessionParameters(params);

    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Two configs can only be equal if their implementations are the same class, since each
        // implementation's equals rejects the other.
        if (!(o instanceof SessionConfig)) return false;
        return impl.equals(((SessionConfig) o).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    /**
     * Contract shared by the two SDK-specific implementations; SessionConfig exposes exactly these
     * operations.
     */
    public interface SessionImpl {
        @Nullable
        CaptureRequest getSessionParameters();

        @Nullable
        InputConfig getInputConfiguration();

        @NonNull
        Executor getExecutor();

        @NonNull
        CameraCaptureSession.StateCallback getStateCallback();

        @NonNull
        List<OutputConfig> getOutputConfigurations();

        void setInputConfiguration(@NonNull InputConfig inputConfig);

        int getSessionType();

        void setSessionParameters(@NonNull CaptureRequest params);

        @Nullable
        Object getSessionObject();
    }

    /**
     * Pre-P implementation that keeps every value in its own fields; input configuration and
     * session parameters start null and change only through the setters or by assigning the public
     * fields.
     */
    @RequiresApi(value = Build.VERSION_CODES.LOLLIPOP)
    public static final class Api21Impl implements SessionImpl {
        public final int sessionType;
        public final List<OutputConfig> outputConfigurations;
        public final CameraCaptureSession.StateCallback stateCallback;
        public final Executor executor;
        public InputConfig inputConfiguration = null;
        public CaptureRequest sessionParameters = null;

        public Api21Impl(int sessionType,
                         @NonNull List<OutputConfig> outputs,
                         @NonNull Executor executor,
                         @NonNull CameraCaptureSession.StateCallback cb) {
            this.sessionType = sessionType;
            // Copies the caller's list before wrapping it unmodifiable, so later edits to that
            // list don't change this config and callers of getOutputConfigurations can't modify
            // it.
            outputConfigurations = Collections.unmodifiableList(new ArrayList<>(outputs));
            stateCallback = cb;
            this.executor = executor;
        }

        @Override
        public CaptureRequest getSessionParameters() {
            return sessionParameters;
        }

        @Nullable
        @Override
        public InputConfig getInputConfiguration() {
            return inputConfiguration;
        }

        @NonNull
        @Override
        public Executor getExecutor() {
            return executor;
        }

        @NonNull
        @Override
        public CameraCaptureSession.StateCallback getStateCallback() {
            return stateCallback;
        }

        @NonNull
        @Override
        public List<OutputConfig> getOutputConfigurations() {
            return outputConfigurations;
        }

        @Override
        public void setInputConfiguration(@NonNull InputConfig inputConfig) {
            // High-speed sessions can't take a reprocessing input, so the setter rejects them
            // before storing anything; regular sessions replace any earlier input configuration.
            if (sessionType == SessionConfig.TYPE_HIGH_SPEED) {
                throw new UnsupportedOperationException(
                        "Method not supported for high speed session types");
            }
            inputConfiguration = inputConfig;
        }

        @Override
        public int getSessionType() {
            return sessionType;
        }

        @Override
        public void setSessionParameters(@NonNull CaptureRequest params) {
            sessionParameters = params;
        }

        @Nullable
        @Override
        public Object getSessionObject() {
            // No platform configuration object exists below P, matching the documented null from
            // getSessionObject.
            return null;
        }

        /**
         * Compares only input configuration, session type and the output list element by element
         * in order; executor, state callback and session parameters are ignored. So two configs
         * with the same outputs in a different order are unequal, while two differing only in
         * callback are equal.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof Api21Impl)) {
                return false;
            }

            Api21Impl otherInstance = (Api21Impl) o;
            if (Objects.equals(inputConfiguration, otherInstance.inputConfiguration)) {
                if (sessionType == otherInstance.sessionType) {
                    // Checking sizes first keeps the indexed loop from reading past the end of the
                    // shorter list.
                    if (outputConfigurations.size() != otherInstance.outputConfigurations.size()) {
                        return false;
                    }

                    for (int i = 0; i < outputConfigurations.size(); i++) {
                        if (!outputConfigurations.get(i).equals(
                                otherInstance.outputConfigurations.get(i))) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            return false;
        }

        /**
         * Mixes exactly the fields equals compares, where (h << 5) - h is h * 31 with int overflow
         * wrapping. With an empty output list (hash 1), no input and TYPE_REGULAR: 31 ^ 1 = 30,
         * times 31 is 930, xor 0 stays 930, times 31 is 28830, xor 0 gives 28830.
         */
        @Override
        public int hashCode() {
            int stateHash = 31 ^ outputConfigurations.hashCode();
            stateHash = (stateHash << 5) - stateHash;
            stateHash ^= (inputConfiguration == null) ? 0 : inputConfiguration.hashCode();
            stateHash = (stateHash << 5) - stateHash;
            stateHash ^= sessionType;

            return stateHash;
        }
    }

    /**
     * P-and-later implementation backed by a platform SessionConfiguration; every value except the
     * output list is read from or written to that object on each call.
     */
    @RequiresApi(value = Build.VERSION_CODES.P)
    public static final class Api28Impl implements SessionImpl {
        public final SessionConfiguration sessionConfiguration;
        public final List<OutputConfig> outputConfigurations;

        public Api28Impl(@NonNull Object sessionConfiguration) {
            this.sessionConfiguration = (SessionConfiguration) sessionConfiguration;
            // The wrapped output list is built once here, so getOutputConfigurations returns the
            // same unmodifiable list on each call instead of rewrapping the platform outputs.
            outputConfigurations = Collections.unmodifiableList(
                    fromPlatformConfigurations(this.sessionConfiguration.getOutputConfigurations()));
        }

        public Api28Impl(int sessionType,
                         @NonNull List<OutputConfig> outputs,
                         @NonNull Executor executor,
                         @NonNull CameraCaptureSession.StateCallback cb) {
            // Builds the platform object first and then reuses the other constructor, so the
            // stored output list is rebuilt from the platform configuration rather than taken from
            // the caller's list.
            this(new SessionConfiguration(sessionType, toPlatformConfigurations(outputs),
                    executor, cb));
        }

        @Override
        public CaptureRequest getSessionParameters() {
            return sessionConfiguration.getSessionParameters();
        }

        @Override
        public InputConfig getInputConfiguration() {
            return InputConfig.wrap(sessionConfiguration.getInputConfiguration());
        }

        @NonNull
        @Override
        public Executor getExecutor() {
            return sessionConfiguration.getExecutor();
        }

        @NonNull
        @Override
        public CameraCaptureSession.StateCallback getStateCallback() {
            return sessionConfiguration.getStateCallback();
        }

        @NonNull
        @Override
        public List<OutputConfig> getOutputConfigurations() {
            return outputConfigurations;
        }

        @Override
        public void setInputConfiguration(@NonNull InputConfig inputConfig) {
            // Unwraps the InputConfig, so its platform object must be an InputConfiguration or the
            // cast throws ClassCastException.
            sessionConfiguration.setInputConfiguration(
                    (InputConfiguration) inputConfig.getPlatformObject());
        }

        @Override
        public int getSessionType() {
            return sessionConfiguration.getSessionType();
        }

        @Override
        public void setSessionParameters(@NonNull CaptureRequest params) {
            sessionConfiguration.setSessionParameters(params);
        }

        @Nullable
        @Override
        public Object getSessionObject() {
            return sessionConfiguration;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            // Delegates to SessionConfiguration.equals; the cached output list is not compared
            // separately.
            if (!(o instanceof Api28Impl)) return false;
            return Objects.equals(sessionConfiguration,
                    ((Api28Impl) o).sessionConfiguration);
        }

        @Override
        public int hashCode() {
            return sessionConfiguration.hashCode();
        }
    }
}
