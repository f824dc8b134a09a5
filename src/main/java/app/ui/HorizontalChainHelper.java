/*
 * Links a HelperWidget's widgets, in list order, into one horizontal chain. apply resets every
 * widget's run first, then walks the widgets. The first widget gets a start anchor, each later one
 * is joined to the one before it, and the last gets an end anchor. The head of the chain then
 * carries the bias and chain style for the whole chain.
 */
package app.ui;

/**
 * Horizontal Chain Helper
 */
public class HorizontalChainHelper extends HelperWidget {

    public HorizontalChainHelper(Container container) {
        super(container, Container.Type.HORIZONTAL_CHAIN);
    }

    @Override
    public void apply() {
        // 确保所有部件都被重置
        for (final Object object : widgets) {
            RunFactory.create(object).reset();
        }

        ConstraintWidget.DimensionRun prevRun = null;
        ConstraintWidget.DimensionRun begin = null;

        // 遍历所有 Parts
        for (final Object object : widgets) {
            final ConstraintWidget.DimensionRun currentRun = RunFactory.create(object);
            // begin is null only on the first pass, so exactly one start anchor is chosen for the
            // whole chain.
            if (begin == null) {
                // 第一个 part：处理所有可能的起始锚点
                if (startLeft != null) {
                    // 优先：相对于 startLeft 约束左侧
                    currentRun.connectLeft(startLeft).setMargin(startLeftMargin).setStrength(startLeftStrength);
                } else if (startRight != null) {
                    // 其次：如果 startLeft 为空但 startRight 不为空，约束左侧到 startRight
                    currentRun.connectRight(startRight).setMargin(startLeftMargin).setStrength(startLeftStrength);
                } else if (startLeftFallback != null) {
                    // 再次：如果 startLeftFallback 不为空（此时 startRight 也一定为 null），约束左侧到 startLeftFallback
                    currentRun.connectLeft(startLeftFallback).setMargin(startRightMargin).setStrength(startRightStrength);
                } else if (startRightFallback != null) {
                    // 最后：如果 startLeftFallback 也为空（此时 startRight 和 startLeftFallback 也一定为 null），约束左侧到 startRightFallback
                    currentRun.connectRight(startRightFallback).setMargin(startRightMargin).setStrength(startRightStrength);
                } else {
                    // 如果都没有，则连接到容器左边
                    currentRun.connectLeft(Container.PARENT);
                }
                begin = currentRun;
            }

            // 如果 prevRun 不为空
            if (prevRun != null) {
                // Each neighbouring pair is linked from both sides: the previous run's right edge
                // goes to the current key, and the current run goes back to the previous key.
                prevRun.connectRightEdge(currentRun.getKey());
                currentRun.connectRight(prevRun.getKey());
            }

            prevRun = currentRun;
        }

        // 处理链条最后一个部件的结束锚点
        if (prevRun != null) {
            if (endRight != null) {
                // 优先：如果 endRight 不为空，结束右侧到 endRight
                prevRun.connectRightEdge(endRight).setMargin(endMargin).setStrength(endStrength);
            } else if (endLeft != null) {
                // 其次：如果 endRight 为空但 endLeft 不为空，结束右侧到 endLeft
                prevRun.connectLeftEdge(endLeft).setMargin(endMargin).setStrength(endStrength);
            } else if (endRightFallback != null) {
                // 再次：如果 endRightFallback 不为空（此时 endRight 也一定为空），结束右侧到 endRightFallback
                prevRun.connectRightEdge(endRightFallback).setMargin(endFallbackMargin).setStrength(endFallbackStrength);
            } else if (endLeftFallback != null) {
                // 最后：如果 endRightFallback 也为空（此时 endRight 也一定为空），结束右侧到 endLeftFallback
                prevRun.connectLeftEdge(endLeftFallback).setMargin(endFallbackMargin).setStrength(endFallbackStrength);
            } else {
                // 如果都没有，则连接到容器右边
                prevRun.connectLeftEdge(Container.PARENT);
            }
        }

        // An empty widget list leaves begin null and returns here, before bias or style are
        // touched.
        if (begin == null) return;

        // 默认水平居中
        if (bias != 0.5f) {
            begin.setHorizontalBias(bias);
        }

        // 设置链样式
        switch (chainStyle) {
            case SPREAD: {
                begin.setHorizontalChainStyle(0);
                break;
            }
            case SPREAD_INSIDE: {
                begin.setHorizontalChainStyle(1);
                break;
            }
            case PACKED: {
                begin.setHorizontalChainStyle(2);
                break;
            }
        }
    }
}
