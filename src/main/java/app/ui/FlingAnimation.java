package app.ui;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.annotation.FloatRange;

// An animation that slows down as if there was a friction. It ends when the value leaves the
// min/max range or when the velocity falls below the threshold.
public final class FlingAnimation extends DynamicAnimation<FlingAnimation> {
    public final FlingModel model = new FlingModel();

    /**
     * Creates an fling animation for the given FloatValueHolder.
     *
     * @param floatValueHolder the FloatValueHolder instance associated with an animation
     */
    public FlingAnimation(FloatValueHolder floatValueHolder) {
        super(floatValueHolder);
        // The base value threshold is passed in and scaled by 62.5 inside the model.
        model.setVelocityThreshold(getValueThreshold());
    }

    /**
     * Creates an fling animation for a given object and property.
     *
     * @param object   the object on which the property resides.
     * @param property the property to be animated
     */
    public <K> FlingAnimation(K object, PropertyAccessor<K> property) {
        super(object, property);
        model.setVelocityThreshold(getValueThreshold());
    }

    @Override
    public float getAcceleration(float position, float velocity) {
        return model.combine(position, velocity);
    }

    @Override
    public boolean isAtEquilibrium(float value, float velocity) {
        // Reaching either bound also counts as equilibrium, not only low velocity.
        return value >= maxValue || value <= minValue || model.accepts(value, velocity);
    }

    @Override
    public void setValueThreshold(float threshold) {
        model.setVelocityThreshold(threshold);
    }

    /**
     * Gets the friction coefficient.
     *
     * @return the current friction coefficient
     */
    public float getFriction() {
        return model.getFriction();
    }

    @Override
    public boolean updateValueAndVelocity(long deltaT) {
        // The model returns its own reused MassState, so the fields are copied out before the next
        // step overwrites them.
        MassState state = model.computeState(value, velocity, deltaT);
        value = state.value;
        velocity = state.velocity;

        // Constrain the value to be within the min/max range, and end the animation when the
        // animation value goes out of range.
        if (value < minValue) {
            // The value is clamped and the animation ends before the velocity check, so an
            // out-of-range step always stops it.
            value = minValue;
            return true;
        }
        if (value > maxValue) {
            value = maxValue;
            return true;
        }
        if (isAtEquilibrium(value, velocity)) {
            return true;
        }

        return false;
    }

    /**
     * Sets the friction to be applied in the fling.
     *
     * @param friction the value of friction associated with this fling animation. this value must be
     *                 positive.
     * @return the animation whose friction will be set to the given value.
     */
    public FlingAnimation setFriction(@FloatRange(from = 0.0, fromInclusive = false) float friction) {
        // Zero is rejected because computeState divides by the stored friction. A negative value
        // would flip its sign and make velocity grow instead of decay.
        if (friction <= 0) {
            throw new IllegalArgumentException("Friction must be positive");
        }
        model.setFriction(friction);
        return this;
    }

    @Override
    public FlingAnimation setStartVelocity(float startVelocity) {
        super.setStartVelocity(startVelocity);
        return this;
    }

    @Override
    public FlingAnimation setMaxValue(float maxValue) {
        super.setMaxValue(maxValue);
        return this;
    }

    @Override
    public FlingAnimation setMinValue(float minValue) {
        super.setMinValue(minValue);
        return this;
    }

    public static final class FlingModel implements FloatBinaryOp {
        // Multiplier applied to the velocity threshold.
        public static final float VELOCITY_THRESHOLD_SCALE = 62.5f;

        /**
         * The stored friction is the user value times -4.2. For example, setFriction(2) stores
         * -8.4, and getFriction returns 2.
         */
        public static final float DEFAULT_FRICTION = -4.2f;

        // Friction factor applied to the velocity.
        public float friction = DEFAULT_FRICTION;

        /**
         * Kept already scaled. For example, a threshold of 0.1 stores 6.25.
         */
        public float velocityThreshold;

        // The updated state of position and velocity at t + deltaT.
        public final MassState result = new MassState();

        @Override
        public boolean accepts(float value, float velocity) {
            return Math.abs(velocity) < velocityThreshold;
        }

        @Override
        public float combine(float value, float velocity) {
            // Friction is negative, so the acceleration always opposes the velocity.
            return friction * velocity;
        }

        public float getFriction() {
            return friction / DEFAULT_FRICTION;
        }

        public void setFriction(float friction) {
            this.friction = friction * DEFAULT_FRICTION;
        }

        public void setVelocityThreshold(float threshold) {
            this.velocityThreshold = threshold * VELOCITY_THRESHOLD_SCALE;
        }

        public MassState computeState(float xOld, float vOld, long deltaT) {
            // This is the closed form of dv/dt = f·v with t in seconds. For example, v0 = 1000, f
            // = -4.2 and 16 ms give e^-0.0672 ≈ 0.935, so v ≈ 935 and x advances by about 15.5.
            result.velocity = (float) ((double) (vOld) * Math.exp(deltaT / 1000f * friction));
            result.value = (float) (xOld - vOld / friction + (vOld / friction) * Math.exp(friction * deltaT / 1000f));

            // Velocity below the threshold snaps to exactly zero so the step reports rest.
            if (accepts(result.value, result.velocity)) {
                result.velocity = 0;
            }

            return result;
        }

    }
}
