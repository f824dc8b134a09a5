/*
 * A pull indicator that converts drag distance into a damped position measured against itemSize.
 * startFling records the start y and position, and updateFling turns later movement below that y
 * into a target with a small overshoot. finishFling and resetFling store the position and ratio
 * that getCurrentVelocity uses once touch ends.
 */
package app.ui;


import in.srain.cube.views.ptr.indicator.PtrIndicator;
public class FlingAnimator extends PtrIndicator {
    /**
     * Drag ratio, distance over itemSize, stored by updateFling and returned while under touch.
     */
    public float velocity;

    public int frameCount;

    /**
     * Starts at -1, meaning no snapshot has been taken yet.
     */
    public float frameRatio;

    public float startOffset;

    public float startY;

    public float speedFactor;

    /**
     * Zero until setViewportSize runs, and updateFling divides by it, so the viewport size must be
     * set before dragging.
     */
    public float itemSize;

    public FlingAnimator() {
        this.speedFactor = 0.5F;
        this.itemSize = 0.0F;
        this.frameRatio = -1.0F;
    }

    @Override
    public int getItemSize() {
        return (int)this.itemSize;
    }

    @Override
    public int getTargetOffset() {
        return this.getItemSize();
    }

    @Override
    public void startFling(float viewScroller, float containerToChildY) {
        super.startFling(viewScroller, containerToChildY);
        this.startY = containerToChildY;
        this.startOffset = this.getCurrentPos();
    }

    @Override
    public void finishFling() {
        super.finishFling();
        this.frameCount = this.getCurrentPos();
        this.frameRatio = this.velocity;
    }

    @Override
    public void resetFling() {
        this.frameCount = this.getCurrentPos();
        this.frameRatio = this.getCurrentVelocity();
    }

    @Override
    public void updateFling(float viewScroller, float containerToChildY, float childOffsetParent, float viewSize) {
        // Movement above the recorded start y is left entirely to the superclass.
        if (containerToChildY < this.startY) {
            super.updateFling(viewScroller, containerToChildY, childOffsetParent, viewSize);
            return;
        }

        float distance = (containerToChildY - this.startY) * this.speedFactor + this.startOffset;
        // Example with itemSize 800, startY 0, startOffset 0 and y 2000: distance 1000, ratio 1.25
        // capped to 1, ratioOver (200/800)/4 = 0.0625, extraRatio (0.0625 - 0.0039) * 2 ≈ 0.117,
        // extraDy ≈ 46.9, target 846.
        float velocity = distance / this.itemSize;
        if (velocity < 0) {
            this.applyMove(childOffsetParent, 0.0F);
            return;
        }

        this.velocity = velocity;
        float absVelocity = Math.min(1.0F, Math.abs(velocity));
        // Extra offset past the item size, damped quadratically
        double ratioOver = Math.max(0.0F, Math.min(distance - this.itemSize, this.itemSize * 2) / this.itemSize) / 4.0F;
        float extraRatio = (float)(ratioOver - Math.pow(ratioOver, 2)) * 2.0F;
        float extraDy = extraRatio * this.itemSize / 2.0F;
        int targetY = (int)(this.itemSize * absVelocity + extraDy);
        this.applyMove(viewScroller, targetY - this.getCurrentPos());
    }

    @Override
    public void setViewportSize(int viewHeight) {
        super.setViewportSize(viewHeight);
        this.itemSize = viewHeight * 4.0F / 5.0F;
    }

    public float getCurrentVelocity() {
        if (!this.isUnderTouch()) {
            // Without a positive snapshot the ratio is position over target offset. Otherwise the
            // stored ratio is scaled by the current position relative to the stored position.
            if (this.frameRatio <= 0.0F) {
                return (float)this.getCurrentPos() * 1.0F / (float)this.getTargetOffset();
            }
            return (float)this.getCurrentPos() * this.frameRatio / (float)this.frameCount;
        }
        return this.velocity;
    }

    public final float calculateVelocity(float distance) {
        this.velocity = distance / this.itemSize;
        float absVelocity = Math.min(1.0F, Math.abs(this.velocity));
        float ratioOver = Math.max(0.0F, Math.min(distance - this.itemSize, this.itemSize * 2) / this.itemSize);
        ratioOver = (float)Math.pow(ratioOver / 4.0F, 2);
        return 0.0F;
    }
}
