/*
 * Wraps a shape model's three float keyframe values as animations: the constructor creates each
 * one, registers it with the layer and subscribes itself, and every change in any of them is
 * relayed to the listeners added through addListener. It takes no part in node linking.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class KeyframeGroupContent implements NamedNode, BaseAnimation.Listener {
    public final BaseAnimation<?, Float> firstFloatAnimation;
    public final boolean hidden;
    /**
     * Filled only by addListener; duplicates are kept, so a listener added twice is called twice.
     */
    public final List<BaseAnimation.Listener> listeners;
    public final String name;
    public final BaseAnimation<?, Float> secondFloatAnimation;
    public final BaseAnimation<?, Float> thirdFloatAnimation;
    public final ShapeModel.Type type;

    public KeyframeGroupContent(BaseLayer layer, ShapeModel keyframeGroup) {
        this.listeners = new ArrayList<>();
        this.name = keyframeGroup.getName();
        this.hidden = keyframeGroup.isHidden();
        this.type = keyframeGroup.getType();
        // The animations are created, added to the layer and subscribed in the same order: first,
        // third, second.
        this.firstFloatAnimation = keyframeGroup.getFirstFloatAnimation().createAnimation();
        this.thirdFloatAnimation = keyframeGroup.getThirdFloatAnimation().createAnimation();
        this.secondFloatAnimation = keyframeGroup.getSecondFloatAnimation().createAnimation();
        layer.addAnimation(this.firstFloatAnimation);
        layer.addAnimation(this.thirdFloatAnimation);
        layer.addAnimation(this.secondFloatAnimation);
        this.firstFloatAnimation.addUpdateListener(this);
        this.thirdFloatAnimation.addUpdateListener(this);
        this.secondFloatAnimation.addUpdateListener(this);
    }

    @Override // app.ui.NamedNode
    public void linkNodes(List<NamedNode> newDirectChildren, List<NamedNode> newRelevantChildren) {
    }

    public void addListener(BaseAnimation.Listener listener) {
        this.listeners.add(listener);
    }

    public ShapeModel.Type getType() {
        return this.type;
    }

    @Override // app.ui.NamedNode
    public String getName() {
        return this.name;
    }

    @Override // app.ui.BaseAnimation.Listener
    public void onValueChanged() {
        // The indexed loop rereads the size, so a listener added during dispatch is also called in
        // the same pass rather than causing ConcurrentModificationException.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public BaseAnimation<?, Float> getFirstFloatAnimation() {
        return this.firstFloatAnimation;
    }

    public BaseAnimation<?, Float> getThirdFloatAnimation() {
        return this.thirdFloatAnimation;
    }

    public BaseAnimation<?, Float> getSecondFloatAnimation() {
        return this.secondFloatAnimation;
    }
}
