/*
 * Keeps the header of the current group pinned at the top of an ExpandableRecyclerView. On each
 * draw it tracks the view's ExpandableAdapter and finds the child crossing the top edge. It then
 * creates or reuses a header ViewHolder for that child's group and binds it when the group
 * changes. Finally it works out how far the next group's header pushes it up. The decoration does
 * not draw onto the Canvas itself: it hands the header view and its vertical offset to
 * onShowHeader. An adapter observer keeps the bound header current when the data changes.
 */
package app.ui;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
	public ExpandableAdapter<ExpandableAdapter.ViewHolder> adapter;
	/**
	 * Registered only on the adapter currently in use; onDraw moves it when the adapter is
	 * replaced.
	 */
	public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void OooO00o() {
			super.OooO00o();
			// Setting this to -1 makes the next onDraw rebind the header, because no group
			// position equals -1.
			headerPosition = -1;
		}
		
		@Override
		public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
			super.onItemRangeChanged(positionStart, itemCount, payload);
			ExpandableAdapter<ExpandableAdapter.ViewHolder> adapter = StickyHeaderDecoration.this.adapter;
			ExpandableAdapter.ViewHolder headerViewHolder = StickyHeaderDecoration.this.headerViewHolder;
			if (adapter != null && headerViewHolder != null) {
				// Converts the header's group index into its flat adapter position so it can be
				// compared with the changed range.
				int headerFlatPosition = adapter.getGroupAdapterPosition(headerPosition);
				// Both bounds are inclusive. With positionStart 3 and itemCount 2, a header at
				// flat position 5 is also rebound.
				if (positionStart <= headerFlatPosition && (positionStart + itemCount) >= headerFlatPosition) {
					List<?> payloads;
					// When the payload is missing or cannot be turned into a list, an empty list
					// is passed, which RecyclerView treats as a full rebind.
					if (payload == null || (payloads = _Collections.toList(payload)) == null) {
						payloads = new ArrayList<>();
					}
					adapter.onBindViewHolder(headerViewHolder, headerFlatPosition, (List<Object>) payloads);
				}
			}
		}
	};
	public final BinaryMapper<View, Float, Unit> onShowHeader;
	/**
	 * -1 means no group is bound to the header holder yet.
	 */
	public int headerPosition = -1;
	public ExpandableAdapter.ViewHolder headerViewHolder;
	/**
	 * Null until the first header holder is created. It is compared with the group's view type to
	 * decide whether the holder can be reused.
	 */
	public Integer headerType;
	
	/**
	 * The callback is stored with narrowed type parameters. This works because it only ever
	 * receives a View and a Float.
	 */
	public StickyHeaderDecoration(@NotNull BinaryMapper<? super View, ? super Float, Unit> onShowHeader) {
		super();
		this.onShowHeader = (BinaryMapper<View, Float, Unit>) onShowHeader;
	}
	
	// 查找跨越列表顶边的第一个子 View 对应的 ViewHolder
	public final RecyclerView.ViewHolder findHeaderViewHolder(RecyclerView p) {
		// The loop walks children in child order and stops at the first child whose top is at or
		// above 0 and whose bottom is below 0. It returns null if no child crosses that line.
		View target;
		float top = 0;
		Iterator<? extends View> it = ViewGroupKt.getChildren(p).iterator();

		View view = null;  // 初始化 itemView
		while (true) { // 使用无限循环，直到找到满足条件的 itemView 或遍历完所有项
			if (!it.hasNext()) {
				view = null;
				break;
			}
			View child = it.next();
			float y = child.getY();
			// For example, a child at y=-20 with height 50 spans -20 to 30 and is chosen. A child
			// at y=10 is skipped.
			if ((y <= top)) {
				y = child.getY();
				if ((y + child.getHeight() > top)) {
					view = child;
					break; // 找到符合条件的 itemView 后跳出循环
				}
			}
		}
		target = view;
		return (target != null) ? (p.getChildViewHolder(target)) : (null);
	}
	
	@Override
	public void onDraw(@NotNull Canvas c, @NotNull RecyclerView p, @NotNull RecyclerView.State state) {
		super.onDraw(c, p, state);
		// Only an ExpandableRecyclerView with an ExpandableAdapter gets a sticky header. For any
		// other view or adapter, nothing happens.
		ExpandableRecyclerView expandableView = (p instanceof ExpandableRecyclerView) ? (ExpandableRecyclerView) p : null;
		if (expandableView != null) {
			RecyclerView.Adapter<?> adapterSrc = expandableView.getAdapter();
			RecyclerView.Adapter<?> adapterRaw = (adapterSrc instanceof ExpandableAdapter<?>) ? adapterSrc : null;
			if (adapterRaw != null) {
				ExpandableAdapter<ExpandableAdapter.ViewHolder> adapter = (ExpandableAdapter<ExpandableAdapter.ViewHolder>) adapterRaw;
				// When the adapter changes, the observer moves to the new adapter and the old
				// header holder is dropped, because it was created by the previous adapter.
				if (!Objects.equals(this.adapter, adapter)) {
					if (this.adapter != null) {
						Object previousAdapter = this.adapter;
						((ExpandableAdapter<?>) previousAdapter).unregisterAdapterDataObserver(adapterObserver);
					}
					adapter.registerAdapterDataObserver(adapterObserver);
					this.adapter = adapter;
					this.headerViewHolder = null;
				}
				
				RecyclerView.ViewHolder firstVisibleItemViewHolder = findHeaderViewHolder(expandableView);
				if (firstVisibleItemViewHolder != null) {
					ExpandableAdapter.ItemPosition itemInfo = adapter.getItemLayoutPosition(firstVisibleItemViewHolder);
					if (itemInfo != null) {
						int groupPosition = itemInfo.getGroupPosition();
						int viewType = adapter.getGroupItemViewType(groupPosition);
						// A new holder is needed when none exists or the group's view type
						// differs. headerPosition is reset so that the new holder is always bound
						// below.
						if ((headerViewHolder == null) || (headerType == null) || (headerType != viewType)) {
							headerPosition = -1;
							headerType = viewType;
							headerViewHolder = adapter.onCreateViewHolder(expandableView, viewType);
						}
						ExpandableAdapter.ViewHolder holder = headerViewHolder;
						if (holder != null) {
							// The header is bound only when its group changes, not on every frame.
							if (headerPosition != groupPosition) {
								adapter.onBindViewHolder(holder, adapter.getGroupAdapterPosition(groupPosition), new ArrayList<>());
								headerPosition = groupPosition;
							}
							
							// 下一项靠近时把 header 向上推
							RecyclerView.ViewHolder nextViewHolder = expandableView.findGroupViewHolder(groupPosition + 1);
							View nextView = (nextViewHolder != null) ? nextViewHolder.itemView : null;
							// For example, a next group header at y=30 with a 50-pixel header
							// gives -20, which pushes this header up by 20. When no next group
							// view is found, the distance is 0.
							float distance = ((nextView != null) ? (nextView.getY() - holder.itemView.getHeight()) : (0f));
							float offset = LongMath.min(distance, 0.0f);
							BinaryMapper<View, Float, Unit> callback = onShowHeader;
							View itemView = holder.itemView;
							// The caller positions and shows the header view using this offset.
							callback.apply(itemView, offset);
						}
					}
				}
			}
		}
	}
}
