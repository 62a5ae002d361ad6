/*
 * Game search screen. The view model loads the game list, and each emission rebuilds three lists
 * from it: hot-search chips, a ranked hot list and an initially empty result list. Typing swaps
 * the hot content for the result panel and filters the loaded games by their search keys. If
 * nothing matches locally, the server is queried with the typed word instead. The "加速" / "加速中"
 * labels come from GameManager and are refreshed by rebinding in onResume.
 */
package com.draratra.app.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityGameSearchBinding
import com.draratra.app.gameDatabase.GameViewModel
import com.draratra.app.utils.GameManager
import com.draratra.common.base.BaseActivity
import com.draratra.common.bean.GameListModel
import com.draratra.common.bean.GameModel
import com.draratra.common.ext.load
import com.draratra.common.ext.setItemDivider
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.AppConstants
import com.draratra.common.utils.ScreenUtil
import com.draratra.common.view.CommonEmptyView

class GameSearchActivity: BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before initView runs; reading it earlier throws an
     * uninitialized-property exception.
     */
    lateinit var mBinding: ActivityGameSearchBinding
    var hotSearchAdapter: BaseQuickAdapter<GameListModel, BaseViewHolder>? = null
    var hotListAdapter: BaseQuickAdapter<GameListModel, BaseViewHolder>? = null
    var searchAdapter: BaseQuickAdapter<GameListModel, BaseViewHolder>? = null
    /**
     * Created lazily on first access and scoped to this activity, so it is kept across
     * configuration changes.
     */
    val mViewModel by viewModels<GameViewModel>()
    /**
     * Stays null until the first observer emission; a search before then filters an empty list and
     * goes straight to the network.
     */
    var mGameModel: GameModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGameSearchBinding.bind(LayoutInflater.from(this).inflate(R.layout.activity_game_search,null))
        setContentView(mBinding.root)
        fitStatusBar()
        initView()
    }

    /**
     * 状态栏沉浸式
     */
    fun fitStatusBar() {
        // Sizes the spacer view to the status bar height so the content starts below it; the
        // params type assumes the spacer sits in a LinearLayout.
        mBinding.statusBarFit.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight())
    }

    fun initView() {
        // The result arrives through mGameModel, which the observer set up below handles.
        mViewModel.getGameListEntry(AppConstants.GAME_VERSION)
        mBinding.etSearch.requestFocus()
        mBinding.tvCancel.setOnClickListener(this)


        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The panels are toggled only here, by whether the field is empty, so the text itself
            // decides which panel shows. Clearing the text shows the hot content again but leaves
            // the old results in searchAdapter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val string = mBinding.etSearch.getText()?.toString() ?: ""
                if (string.isNotEmpty()){
                    search(string)
                    mBinding.llContent.visibility = View.GONE;
                    mBinding.llResult.visibility = View.VISIBLE;
                    search(string)
                }else{
                    mBinding.llContent.visibility = View.VISIBLE;
                    mBinding.llResult.visibility = View.GONE;
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Returning false lets the EditText still handle the touch (cursor placement, selection).
        // ACTION_UP restores the focusability that hideSoftInputFocus removed.
        mBinding.etSearch.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event != null) {
                when(event.action){
                    MotionEvent.ACTION_UP -> {
                        showSoftInputFocus()
                    }
                }
            }
            return@setOnTouchListener false
        }

        // Only the IME search key is consumed (true). Other editor actions return false and keep
        // their default handling.
        mBinding.etSearch.setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                hideSoftInputFocus()
                val string = mBinding.etSearch.getText()?.toString() ?: ""
                if (string.isNotEmpty()){
                    search(string)
                }
                return@setOnEditorActionListener true
            }else {
                return@setOnEditorActionListener false
            }
        }

        // Every emission replaces all three adapters rather than updating them. Any results shown
        // before are dropped until the next search.
        mViewModel.mGameModel.observe(this) {
            mGameModel = it
            initHotSearch(it)
            initHotList(it)
            initSearchResult(it)
        }

    }

    /**
     * The chips wrap in a flexbox capped at 4 rows. Tapping a chip writes its name into the search
     * field, which fires the TextWatcher and so runs a search.
     */
    fun initHotSearch(model: GameModel?) {
        hotSearchAdapter = object : BaseQuickAdapter<GameListModel, BaseViewHolder>(R.layout.item_search_hot){
            override fun convert(helper: BaseViewHolder, item: GameListModel?) {
                helper.getView<TextView>(R.id.tvSearchTag).text = item?.name
            }
        }

        hotSearchAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            (adapter.getItem(position) as? GameListModel)?.let {
                mBinding.etSearch.setText(it.name ?: "")
            }
        }
        mBinding.rvHotSearch.layoutManager = FlexboxLayoutManager(this).apply {
            maxLine = 4
        }
        mBinding.rvHotSearch.adapter = hotSearchAdapter
        val list = model?.list ?: ArrayList()
        // Keeps games where at least one search key contains the literal lowercase "a".
        // String.contains is case-sensitive, so a key of "ABC" alone does not qualify.
        hotSearchAdapter?.setNewData(list.filter {
            return@filter it.searchKeyList.any { key->
                return@any key.contains("a")
            }
        })
    }

    fun initHotList(model: GameModel?) {
        hotListAdapter = object : BaseQuickAdapter<GameListModel, BaseViewHolder>(R.layout.item_search_hot_list){
            override fun convert(helper: BaseViewHolder, item: GameListModel?) {
                val tvNum = helper.getView<TextView>(R.id.tvNum)
                val ivGame = helper.getView<ImageView>(R.id.ivGame)
                // Runs on every bind, so a rebind from notifyDataSetChanged picks up a change in
                // GameManager's speed state.
                helper.setText(R.id.tvAccelerate,
                    if(GameManager.getInstance().isSpeedGame(item?.id)){"加速中"}else{"加速"}
                )
                val tvGameTitle = helper.getView<TextView>(R.id.tvGameTitle)
                // Routes taps on llAccelerate to the OnItemChildClickListener set below rather
                // than to an item click.
                helper.addOnClickListener(R.id.llAccelerate)
                helper.setText(R.id.tvGamePlay,item?.subtitle)
                // layoutPosition is zero-based, so the first row shows rank 1.
                tvNum.text = "${helper.layoutPosition.plus(1)}"
                ivGame.load(mContext, item?.icon)
                tvGameTitle.text = item?.name
            }

        }
        hotListAdapter?.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.llAccelerate -> {
                        // The safe cast yields null for a missing or foreign item, and then
                        // nothing happens.
                        val item = adapter?.getItem(position) as? GameListModel
                        if (item != null) {
                            showAreaNodeDialog(item)
                        }
                    }
                }
            }
        })
        mBinding.rvHotList.layoutManager = LinearLayoutManager(this)
        mBinding.rvHotList.adapter = hotListAdapter
        val list = model?.list ?: ArrayList()
        // The hot list holds only games with a tag whose id is TAG_HOT; a null tag list compares as
        // not true and is left out.
        hotListAdapter?.setNewData(list.filter {
            return@filter it.tags?.any { tag ->
                return@any tag.id == GameListModel.TAG_HOT
            } == true
        })
    }

    /**
     * No data is set here; rows only appear once search() calls setNewData.
     */
    fun initSearchResult(model: GameModel?) {
        searchAdapter = object : BaseQuickAdapter<GameListModel, BaseViewHolder>(R.layout.item_search_result){
            override fun convert(helper: BaseViewHolder, item: GameListModel?) {
                val ivGame = helper.getView<ImageView>(R.id.ivGame)
                val tvGameTitle = helper.getView<TextView>(R.id.tvGameTitle)
                helper.addOnClickListener(R.id.llAccelerate)
                helper.setText(R.id.tvAccelerate,
                    if(GameManager.getInstance().isSpeedGame(item?.id)){"加速中"}else{"加速"}
                )
                ivGame.load(mContext, item?.icon)
                tvGameTitle.text = item?.name
            }

        }
        searchAdapter?.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.llAccelerate -> {
                        val item = adapter?.getItem(position) as? GameListModel
                        if (item != null) {
                            showAreaNodeDialog(item)
                        }
                    }
                }
            }
        })
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(mBinding.rvSearchResult.context)
        // Adds 10dp of transparent divider, which only spaces the rows apart.
        mBinding.rvSearchResult.setItemDivider(
            ScreenUtil.dp2px(10f),
            mBinding.rvSearchResult.resources.getColor(R.color.transparent)
        )
        mBinding.rvSearchResult.adapter = searchAdapter
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvCancel ->{
                finish()
            }
        }
    }

    /**
     * Local matching is a case-sensitive substring test over each game's searchKeyList. For
     * example, keys ["Genshin"] match "shin" but not "SHIN". Any one matching key includes the
     * game.
     */
    fun search(string: String) {
        val list = mGameModel?.list ?: ArrayList()
        var result = list.filter {
            return@filter it.searchKeyList.any { key->
                return@any key.contains(string)
            }
        }
        // The network is asked only when the local filter finds nothing. It requests one page of
        // up to 1000 games filtered by the word.
        if (result.isEmpty()){
            val hashMap = ArrayMap<String, String>();
            //页码
            hashMap["pageIndex"] = "1"
            hashMap["pageSize"] = "1000"
            // Sent as a fixed client type; the request always carries this value.
            hashMap["gameClientType"] = "2"
            hashMap["word"] = string

            NetService.getInstance().gameList(hashMap, object : HttpCallback<GameModel>() {
                override fun onSuccess(code: Int, bean: GameModel, extra: Int) {
                    // An answer for a word no longer typed leaves the current results.
                    if (mBinding.etSearch.text.toString() != string) return
                    // The adapter already holds the empty list set below, so an empty view here
                    // shows the "not found" placeholder in place of blank space.
                    if (bean.list.isNullOrEmpty()){
                        searchAdapter?.setEmptyView(CommonEmptyView(this@GameSearchActivity).apply {
                            setImgEmpty(R.drawable.empty_search)
                            setContent("找不到想加速的游戏~")
                        })
                    }else{
                        // Server results replace the empty local result that was applied
                        // synchronously before this callback ran.
                        searchAdapter?.setNewData(bean.list)
                    }
                }

                // A failed request shows the same placeholder as an empty answer, so the user
                // cannot tell the two apart.
                override fun onError(msg: String, throwable: Throwable, code: Int) {
                    searchAdapter?.setEmptyView(CommonEmptyView(this@GameSearchActivity).apply {
                        setImgEmpty(R.drawable.empty_search)
                        setContent("找不到想加速的游戏~")
                    })
                }

            })
        }
        // Runs right away, before any network reply. When nothing matched locally, the list goes
        // empty first and is filled later by onSuccess.
        searchAdapter?.setNewData(result)
    }

    /**
     * 显示输入法
     */
    fun showSoftInputFocus() {
        // Re-enables the focusability that hideSoftInputFocus turned off; without this the field
        // could not take focus or show the keyboard again.
        mBinding.etSearch.setFocusable(true)
        mBinding.etSearch.setFocusableInTouchMode(true)
        mBinding.etSearch.isCursorVisible = true
        KeyboardUtils.showSoftInput()
    }

    /**
     * Makes the field unfocusable, which drops its focus and hides the cursor along with the
     * keyboard. The next touch-up restores it through showSoftInputFocus.
     */
    fun hideSoftInputFocus() {
        mBinding.etSearch.setFocusable(false)
        mBinding.etSearch.setFocusableInTouchMode(false)
        mBinding.etSearch.isCursorVisible = false
        KeyboardUtils.hideSoftInput(mBinding.etSearch)
    }

    /**
     * Both the hot list and the results use this, passing the activity as context to
     * GameManager.gameSpeed.
     */
    fun showAreaNodeDialog(item: GameListModel) {
        GameManager.getInstance().gameSpeed(this, item)
    }

    /**
     * Rebinding all rows refreshes the accelerate labels after the speed state changed while away.
     * Adapters still null before the first emission are skipped by the safe calls.
     */
    override fun onResume() {
        super.onResume()
        hotSearchAdapter?.notifyDataSetChanged()
        hotListAdapter?.notifyDataSetChanged()
        searchAdapter?.notifyDataSetChanged()
    }
}
