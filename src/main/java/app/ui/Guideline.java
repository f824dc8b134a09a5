package app.ui;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import java.util.HashMap;

/**
 * Guideline implements a Guideline object similar to ones used in graphical editors. It can be vertical or horizontal
 * and behaves as an invisible widget that the constraint layout can use to attach widgets to.
 */ public class Guideline extends HybridEventInfo{public static final int ORIENTATION_HORIZONTAL=0;public static final int ORIENTATION_VERTICAL=1;public static final int NO_POSITION=-1;public static final int POSITION_PERCENT=0;public static final int POSITION_LEFT=1;public static final int POSITION_RIGHT=2;public int mOrientation=ORIENTATION_HORIZONTAL;public int mOffset=0;public float mPercent=-1;public int mBeginPosition=NO_POSITION;public int mEndPosition=NO_POSITION;// set when the anchor value was given directly and still has to be applied to the solver
/**
 * dirty means the anchor offset was set through applyAnchorOffset and has not yet been pushed to
 * the solver. applyConstraints clears it once the anchor has a final value.
 */
public boolean dirty;public boolean enabled=true;public ConstraintAnchor mAnchor=horizontalAnchor;/**
     * Constructor
     */public Guideline(){mAnchors.clear();mAnchors.add(mAnchor);int len=mListAnchors.length;for(int i=0;i < len;i++){mListAnchors[i]=mAnchor;}}@Override public void applyConstraints(LinearSystem system,boolean addAsConstraint){HybridEventInfo thisParent=(WidgetContainer)getParent();if(thisParent == null){return;}ConstraintAnchor left=thisParent.getAnchor(ConstraintAnchor.Type.LEFT);ConstraintAnchor right=thisParent.getAnchor(ConstraintAnchor.Type.RIGHT);boolean parentWrapContent=mOwner != null&&mOwner.dimensionBehaviours[0] == HybridEventInfo.DimensionBehaviour.WRAP_CONTENT;if(mOrientation == ORIENTATION_HORIZONTAL){left=thisParent.getAnchor(ConstraintAnchor.Type.TOP);right=thisParent.getAnchor(ConstraintAnchor.Type.BOTTOM);parentWrapContent=mOwner != null&&mOwner.dimensionBehaviours[1] == HybridEventInfo.DimensionBehaviour.WRAP_CONTENT;}if(dirty&&mAnchor.isFinalValue()){SolverVariable guideline=system.createVariable(mAnchor);system.setMargin(guideline,mAnchor.getMargin());if(mBeginPosition != NO_POSITION){if(parentWrapContent){system.addEquality(system.createVariable(right),guideline,0,5);}}else if(mEndPosition != NO_POSITION){if(parentWrapContent){SolverVariable end=system.createVariable(right);system.addEquality(guideline,system.createVariable(left),0,5);system.addEquality(end,guideline,0,5);}}dirty=false;return;}if(mBeginPosition != NO_POSITION){SolverVariable guideline=system.createVariable(mAnchor);SolverVariable begin=system.createVariable(left);int beginOffset=mBeginPosition;system.addGreaterEquality(guideline,begin,beginOffset,8);if(parentWrapContent){system.addEquality(system.createVariable(right),guideline,0,5);}}else if(mEndPosition != NO_POSITION){SolverVariable guideline=system.createVariable(mAnchor);SolverVariable end=system.createVariable(right);int endOffset=-mEndPosition;system.addGreaterEquality(guideline,end,endOffset,8);if(parentWrapContent){system.addEquality(guideline,system.createVariable(left),0,5);system.addEquality(end,guideline,0,5);}}else if(mPercent != -1){system.addConstraint(LinearSystem.createPercentRow(system,system.createVariable(mAnchor),system.createVariable(right),mPercent));}}@Override public boolean allowsAnchoring(){return true;}@Override public void copy(HybridEventInfo src,HashMap<HybridEventInfo,HybridEventInfo> map){super.copy(src,map);Guideline srcGuideline=(Guideline)src;mPercent=srcGuideline.mPercent;mBeginPosition=srcGuideline.mBeginPosition;mEndPosition=srcGuideline.mEndPosition;enabled=srcGuideline.enabled;setOrientation(srcGuideline.mOrientation);}@Override public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType){switch(anchorType){case LEFT:case RIGHT:{if(mOrientation == ORIENTATION_VERTICAL){return mAnchor;}break;}case TOP:case BOTTOM:{if(mOrientation == ORIENTATION_HORIZONTAL){return mAnchor;}break;}default:{break;}}return null;}@Override public String getDebugName(){return "Guideline";}/**
     * Update the percentage position of the guideline from its current position and the parent's size
     */public void updatePercentPosition(){int w=getLocalPosition();float p=w / (float)getParent().getParentHeight();int h=getLocalSize();float k=h / (float)getParent().getParentWidth();setPercentValue(mOrientation == ORIENTATION_HORIZONTAL?k:p);}@Override public boolean isDirty(){return dirty;}@Override public boolean needsSolve(){return dirty;}/**
     * Return the anchor associated with this guideline
     * @return guideline anchor
     */public ConstraintAnchor getAnchorHolder(){return mAnchor;}@Override public void resolveAnchorPosition(LinearSystem system,boolean isHorizontal){if(getParent() == null){return;}int position=system.getAnchorValue(mAnchor);if(mOrientation == ORIENTATION_VERTICAL){setLocalPosition(position);setLocalSize(0);setWidth(getParent().getParentWidth());setHeight(0);}else{setLocalPosition(0);setLocalSize(position);setHeight(getParent().getParentHeight());setWidth(0);}}public void updatePosition(){if(mBeginPosition != NO_POSITION){updatePercentPosition();}else if(mPercent != -1){updateFromEnd();}else if(mEndPosition != NO_POSITION){updateFromBegin();}}/**
     * Return the offset of the guideline, in pixel
     * @return offset in pixel
     */public int getBeginPosition(){return mBeginPosition;}public int getOrientation(){return mOrientation;}/**
     * Return the type position mode of the guideline
     * @return type position mode (percent, begin or end)
     */public int getPositionMode(){if(mPercent != -1){return POSITION_PERCENT;}else if(mBeginPosition != NO_POSITION){return POSITION_LEFT;}else if(mEndPosition != NO_POSITION){return POSITION_RIGHT;}return -1;}/**
     * Return the percentage of the guideline within the layout
     * @return percentage
     */public float getPercent(){return mPercent;}/**
     * Return the offset of the guideline, in pixel
     * @return offset in pixel
     */public int getEndPosition(){return mEndPosition;}/**
     * update the begin position offset from the current position
     */public void updateFromBegin(){int w=getLocalPosition();if(mOrientation == ORIENTATION_HORIZONTAL){w=getLocalSize();}setBeginPosition(w);}/**
     * update the end position offset from the current position and the parent's size
     */public void updateFromEnd(){int parentW=getParent().getParentHeight() - getLocalPosition();if(mOrientation == ORIENTATION_HORIZONTAL){parentW=getParent().getParentWidth() - getLocalSize();}setEndPosition(parentW);}/**
     * Set the percentage of the guideline from the position of the widget in the layout
     * @param percent percent expressed as a number between 0 and 100
     */public void setPercent(int percent){setPercentValue(percent / 100.0f);}/**
     * Set the endPosition of the guideline, in pixels
     * @param end offset in pixel
     */public void setEndPosition(int end){if(end > -1){mPercent=-1f;mBeginPosition=NO_POSITION;mEndPosition=end;}}/**
     * Accessor to know if we are in percent mode or not
     * @return true if is percent mode, false otherwise
     */public boolean isPercentMode(){return mPercent != -1f&&mBeginPosition == -1&&mEndPosition == -1;}/**
     * Set the percentage of the guideline within the layout
     * @param percent percentage as a decimal number between 0 and 1
     */public void setPercentValue(float percent){if(percent > -1){mPercent=percent;mBeginPosition=NO_POSITION;mEndPosition=NO_POSITION;}}/**
     * Offset in pixel from the guideline position
     * @param offset in pixel
     */public void setOffset(int offset){mOffset=offset;}/**
     * Set the offset of the guideline, in pixels
     * @param offset offset in pixel
     */public void setBeginPosition(int offset){if(offset > -1){mPercent=-1f;mBeginPosition=offset;mEndPosition=NO_POSITION;}}public void applyAnchorOffset(int radius){mAnchor.setOffset(radius);dirty=true;}/**
     * Set the guideline orientation
     * @param orientation the orientation, horizontal or vertical
     */public void setOrientation(int orientation){if(mOrientation == orientation){return;}mOrientation=orientation;mAnchors.clear();if(mOrientation == ORIENTATION_VERTICAL){mAnchor=verticalAnchor;}else{mAnchor=horizontalAnchor;}mAnchors.add(mAnchor);int len=mListAnchors.length;int i=0;for(;i < len;i++){mListAnchors[i]=mAnchor;}}}
