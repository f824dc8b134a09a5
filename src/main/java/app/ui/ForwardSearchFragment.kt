/*
 * Shows forward-search results in a list and switches between a description panel, an empty view
 * and that list. search() clears the old state and asks the MessageSearcher view model, whose
 * results reach showSearchResult through resultObserver. Group results get their members' user
 * infos on a background coroutine before they go to the adapter; other items go straight in.
 * searchJob is shared by search, clearSearch and showSearchResult, so each new request or clear
 * cancels a pending group lookup. DividerDecoration leaves space above the first row for a cached
 * header bitmap and draws a 1px line where a type 2 row follows a type 1 row.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wildfirechat.model.GroupSearchResult
import cn.wildfirechat.remote.ChatManager
import com.prilara.im.kit.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ContextResourcesKt

class ForwardSearchFragment : Fragment() {

    companion object {
        /**
         * Argument key read in onCreate; when true, the description panel starts hidden in
         * onCreateView.
         */
        const val ARG_HIDE_SEARCH_DESC_VIEW = "hideSearchDescView"
    }

    var recyclerView: RecyclerView? = null
    var emptyView: LinearLayout? = null
    var searchDescView: LinearLayout? = null
    private var searchViewModel: MessageSearcher? = null
    private lateinit var sharedViewModel: GroupViewModel
    private var inputMethodManager: InputMethodManager? = null
    /**
     * The pending group-info lookup. It is cancelled before each new search, clear or group
     * result, so infos from an older query are not added after a newer one.
     */
    private var searchJob: Job? = null

    /**
     * Created on first access; initViews, search, clearSearch and setItemClickListener all use
     * this same instance.
     */
    private val adapter: ForwardSearchResultAdapter by lazy {
        ForwardSearchResultAdapter()
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)?.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(activity)
        }
        emptyView = view.findViewById(R.id.emptyView)
        searchDescView = view.findViewById(R.id.searchDescView)
    }

    /**
     * A null result shows the empty view. Otherwise the first item decides the path for the whole
     * list: if it is a GroupSearchResult, every item is treated as a group. For example, [g1, g2]
     * becomes [(g1, infos of g1's members), (g2, infos of g2's members)].
     */
    fun showSearchResult(searchResult: SearchResult?) {
        if (searchResult == null) {
            recyclerView?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        } else {
            recyclerView?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
            if (searchResult.items.firstOrNull() is GroupSearchResult) {
                val lastJob = searchJob
                // Cancelling the previous lookup keeps its pairs from being added alongside this
                // result's pairs.
                lastJob?.cancel()
                // Runs in the view's lifecycle scope, so the job ends when the view is destroyed.
                // It runs on Default because the ChatManager member and user lookups below are
                // called directly inside it.
                searchJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    // Unchecked cast that relies on the first-item check above.
                    val searchResult = (searchResult.items as List<GroupSearchResult>)

                    // For each group, this lists member ids (the second argument is false). A
                    // group with no groupInfo or target gets an empty id list.
                    val members = searchResult.map {
                        var members1 =
                            it.groupInfo?.target?.let {
                                ChatManager.Instance().getGroupMembers(it, false)
                            }?.map { groupMember ->
                                groupMember.memberId
                            } ?: emptyList()
                        Pair(it, members1)
                    }

                    // Looks up user infos for the member ids within the group's target. A group
                    // without a target is paired with an empty list.
                    val infos = members.map {
                        it.first.groupInfo?.target?.let { target ->
                            ChatManager.Instance().getUserInfos(it.second, target)
                        }?.let { x-> Pair(it.first, x) } ?: Pair(it.first, emptyList()) }.toList()
                    // Switches to the main thread because adding items updates the list on screen.
                    withContext(Dispatchers.Main) {
                        this@ForwardSearchFragment.adapter.addItems(infos.toMutableList<Any>())

                    }
                }
            } else {
                adapter.addItems(searchResult.items)
            }
        }
    }

    fun setItemClickListener(listener: (Any) -> Unit) {
        adapter.setItemClickListener(listener)
    }

    /**
     * Shows the description panel even when hideSearchDescView was set.
     */
    fun clearSearch() {
        searchJob?.cancel()
        adapter.clearItems()
        searchDescView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_forward_search, container, false)
        // Empty listener so the root view consumes clicks
        view.setOnClickListener { }
        // Both view models are scoped to this fragment, not to the activity.
        searchViewModel = ViewModelProvider(this).get(MessageSearcher::class.java)
        sharedViewModel = ViewModelProvider(this).get(GroupViewModel::class.java)
        // observeForever ignores the lifecycle, so onDestroyView must remove this observer.
        // Without that, later results would reach views that no longer exist.
        searchViewModel?.results?.observeForever(resultObserver)
        initViews(view)
        inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any scroll state change, including the start of a drag, hides the soft keyboard.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
            }
        })
        recyclerView?.addItemDecoration(DividerDecoration())
        // onCreate runs before onCreateView, so the flag already holds the argument value here.
        searchDescView?.visibility = if (hideSearchDescView) View.GONE else View.VISIBLE
        return view
    }

    private var hideSearchDescView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            hideSearchDescView = it.getBoolean(ARG_HIDE_SEARCH_DESC_VIEW)
        }
    }

    /**
     * Kept as a single instance because removeObserver only detaches the same object that was
     * registered.
     */
    private val resultObserver = Observer<SearchResult?> { results ->
        showSearchResult(results)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        searchViewModel?.results?.removeObserver(resultObserver)
    }

    /**
     * A null or empty keyword only clears the list and shows the description panel; the view model
     * is not called.
     */
    fun search(keyword: String?, itemBinderList: List<ItemBinder<*, *>>?) {
        searchJob?.cancel()
        adapter.clearItems()
        if (keyword == null || keyword.isEmpty()) {
            searchDescView?.visibility = View.VISIBLE
        } else {
            adapter.setKeyword(keyword)
            searchDescView?.visibility = View.GONE
            searchViewModel?.search(keyword, itemBinderList)
        }
    }


    inner class DividerDecoration : RecyclerView.ItemDecoration() {
        val dividerPaint: Paint = Paint().apply {
            color = ContextResourcesKt.fragmentColor(this@ForwardSearchFragment, R.color.divider_color)
        }

        /**
         * The divider is inset 16dp from both padded edges.
         */
        private val dividerStart = DensityUtils.DensityConverter.dpToPx(16f)
        private val headerHeight =
            resources.getDimensionPixelOffset(R.dimen.search_header_height) // 标题高度

        /**
         * Drawn once by createHeaderBitmap and reused on every later draw.
         */
        private var headerBitmap: Bitmap? = null


        /**
         * Built only on the first draw, at the RecyclerView's width at that moment. The header
         * view is measured and laid out at exactly width × header height so that it fills the
         * bitmap.
         */
        fun createHeaderBitmap(view: RecyclerView) {
            if (headerBitmap == null) {
                val headerView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.forward_search_header, view, false)
                val bitmap = Bitmap.createBitmap(view.width, headerHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                headerView?.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(
                        resources.getDimensionPixelOffset(R.dimen.search_header_height),
                        View.MeasureSpec.EXACTLY
                    )
                )
                headerView?.layout(0, 0, view.width, resources.getDimensionPixelOffset(R.dimen.search_header_height))
                headerView?.draw(canvas)
                headerBitmap = bitmap
            }
        }

        /**
         * Position 0 gets a headerHeight top gap for the header bitmap. A row gets a 1px gap when
         * its type is 2 and the row before it is type 1. For example, types [1, 2, 2] give
         * position 1 a 1px gap and position 2 none. Positions outside the adapter range, such as
         * -1, fall back to the default offsets.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = parent.adapter
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            if (layoutParams.viewAdapterPosition == 0) {
                outRect.top = headerHeight
            } else if (adapter != null
                && adapter.itemCount > layoutParams.viewAdapterPosition
                && layoutParams.viewAdapterPosition >= 1
            ) {
                // A view of type 2 right after a view of type 1 gets a 1px divider
                if (adapter.getItemViewType(layoutParams.viewAdapterPosition - 1) == 1
                    && adapter.getItemViewType(layoutParams.viewAdapterPosition) == 2
                ) {
                    outRect.top = 1
                }
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }

        /**
         * Fills the gaps made by getItemOffsets. The header sits just above the child at position
         * 0: with child.top 120 and headerHeight 48, it is drawn from y = 72. Dividers fill the
         * 1px strip from child.top - 1 to child.top.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            createHeaderBitmap(parent)
            val adapter = parent.adapter
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val layoutPosition = parent.getChildAdapterPosition(child)
                if (layoutPosition == 0) {
                    headerBitmap?.let {
                        c.drawBitmap(it, 0f, child.top.toFloat() - headerHeight, dividerPaint)
                    }
                } else if (adapter!= null
                    && adapter.itemCount > layoutPosition
                    && layoutPosition >= 1
                ) {
                    if (adapter.getItemViewType(layoutPosition - 1) == 1
                        && adapter.getItemViewType(layoutPosition) == 2) {
                        c.drawRect(
                            parent.paddingLeft.toFloat() + dividerStart,
                            (child.top - 1).toFloat(),
                            (parent.width - parent.paddingRight).toFloat() - dividerStart,
                            child.top.toFloat(),
                            dividerPaint
                        )
                    }
                }
            }
        }

    }
}
