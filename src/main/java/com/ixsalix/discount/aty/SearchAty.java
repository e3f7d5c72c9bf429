/*
 * Lets the user pick a search keyword, then opens WaresAty with it. The keyword can be typed,
 * tapped in the local history list, tapped in a strip of hot keywords fetched from the server, or
 * picked at random from that strip when the box is empty. Each path sets the shared search model
 * and passes it to MyAPP.launchSearchActivity. Only keywords sent through the search button are
 * written to the history database, and the reset button clears that history and rebuilds the
 * screen through initParams.
 */
package com.ixsalix.discount.aty;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.adapter.BaseListAdapter;
import com.ixsalix.discount.adapter.KeywordAdapter;
import com.ixsalix.discount.database.KeywordDatabase;
import com.ixsalix.discount.http.HttpManager;
import com.ixsalix.discount.m.KeywordModel;
import com.ixsalix.discount.m.SearchModel;
import com.ixsalix.discount.w.ClearEditText;

import java.util.List;

public class SearchAty extends BaseActivity {

	@BindView(R.id.searchWwwRecyclerView)
	RecyclerView searchWwwRecyclerView;
	@BindView(R.id.searchListView)
	ListView searchListView;
	@BindView(R.id.searchBtnReset)
	Button searchBtnReset;
	@BindView(R.id.titleBack)
	LinearLayout titleBack;
	@BindView(R.id.titleEtSearch)
	ClearEditText titleEtSearch;
	@BindView(R.id.titleBtnSearch)
	TextView titleBtnSearch;
	
	/**
	 * Opened once in onCreate; initParams reads from it and onViewClicked inserts into and clears
	 * it.
	 */
	private KeywordDatabase searchHistory;  //搜索记录数据库
	/**
	 * Stays null until the hot-keyword request succeeds, and the search button checks for that.
	 */
	private KeywordAdapter keywordAdapter;
	private ArrayAdapter<String> listAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_search);
		ButterKnife.bind(this);
		// The search model must be read before initParams, because initParams calls
		// search.getKeyword().
		intent=getIntent();
		search = intent.getParcelableExtra("SearchModel");
		searchHistory = new KeywordDatabase(SearchAty.this);
		initParams();
	}
	private void initParams() {
		// The adapter holds the history as it was when queried, so reset calls initParams again to
		// rebuild it from the cleared database.
		listAdapter = new ArrayAdapter<>(SearchAty.this, R.layout.item_search_list,R.id.search_text, searchHistory.queryKeywords());
		searchListView.setAdapter(listAdapter);

		// 设置listView的item点击事件
		searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A history tap builds a new model with only the keyword set, so the type and sort
				// passed in are dropped, and the keyword is not stored in history again.
				search = new SearchModel(0, listAdapter.getItem(position), 0, 0);
				MyAPP.launchSearchActivity(SearchAty.this, WaresAty.class, true, search);
			}
		});
		final String url = MyAPP.serverUrl + "getAllKeyword";
		// The request is asynchronous, and a failure leaves the hot-keyword strip empty and
		// keywordAdapter null.
		HttpManager.getInstance().get(url, new HttpManager.ResultCallback() {
			@Override
			public void onSuccess(String response) {
				List<KeywordModel> list = JSON.parseArray(response, KeywordModel.class);
				showKeywords(list);
			}
			@Override
			public void onFailure() {
			}
		});

		if (!TextUtils.isEmpty(search.getKeyword())) {
			titleEtSearch.setText(search.getKeyword());
			// This puts the cursor after the prefilled text; for the keyword "shoes" the selection
			// is 5.
			titleEtSearch.setSelection(search.getKeyword().length());
		}
	}
	private void showKeywords(List<KeywordModel> list) {
		keywordAdapter = new KeywordAdapter(SearchAty.this, list);
		searchWwwRecyclerView.setAdapter(keywordAdapter);
		// A one-row horizontal staggered grid lays the hot keywords out as a strip that scrolls
		// sideways.
		searchWwwRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
				StaggeredGridLayoutManager.HORIZONTAL));
		searchWwwRecyclerView.setItemAnimator(new DefaultItemAnimator());
		keywordAdapter.setOnItemViewClickListener(new BaseListAdapter.OnItemViewClickListener() {
			@Override
			public void onItemViewClick(View view, int position) {
				search = new SearchModel(0, keywordAdapter.getItem(position).getName(), 0, 0);
				MyAPP.launchSearchActivity(SearchAty.this, WaresAty.class, true, search);
			}
		});
	}

	@OnClick({R.id.searchBtnReset,R.id.titleBack, R.id.titleBtnSearch})
	public void onViewClicked(View view) {
		// The keyboard is hidden before any branch runs, so it goes down on back, reset and search
		// alike.
		hideKeyboard(titleEtSearch);
		switch (view.getId()) {
		case R.id.titleBack:
			finish();
			break;
		case R.id.searchBtnReset:  //重置
			searchHistory.clearKeywords();
			initParams();
			break;
		case R.id.titleBtnSearch:
			// A typed keyword is set on the existing model and keeps its type and sort. An empty
			// box instead uses a random hot keyword in a fresh model, and does nothing while no
			// hot keywords have loaded.
			String keyword = titleEtSearch.getText().toString().trim();
			if (!keyword.isEmpty()) {
				search.setKeyword(keyword);
			} else {
				if (keywordAdapter == null || keywordAdapter.getItemCount() == 0) break;  //热门关键词未到
				search = new SearchModel(0, keywordAdapter.randomKeyword(), 0, 0);
			}
			// Both the typed keyword and the random one are recorded in history before launching.
			searchHistory.insertKeyword(search.getKeyword());
			MyAPP.launchSearchActivity(this, WaresAty.class, true, search);
			break;
		}
	}
}
