/* Stand-in (stubs/) for the MagicIndicator library: the mark under the selected tab. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The left and right edges of each tab, in the navigator's coordinates. */
    void onPositionDataProvide(List<int[]> positions);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
