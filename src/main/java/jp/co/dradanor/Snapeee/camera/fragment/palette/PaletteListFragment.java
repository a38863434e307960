/*
 * Shows one item type's pack rows in a list, filled by a PaletteItemLoader through a LoaderManager
 * callback into a PaletteItemAdapter and revealed when the load finishes. The item type and a
 * saved scroll position come from the arguments written by newInstance and are read in
 * onCreateView; onActivityCreated wires up the list and starts a load only if the adapter is
 * empty. Image rows free their bitmaps on pause, and one row at a time as rows scroll five places
 * beyond the visible range. onDestroy and updateList clear each row before emptying the adapter.
 */
package jp.co.dradanor.Snapeee.camera.fragment.palette;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import jp.co.dradanor.Snapeee.R;

/**
 * フレーム、ステッカー、ユーザーパックのリスト
 */
public class PaletteListFragment extends ListFragment implements AbsListView.OnScrollListener {
	public static final String ITEM_TYPE = "itemType";
	private static final String SAVE_POSITION = "save_position";
	private static final String SAVE_POSITION_Y = "save_positionY";
	private int mItemType;
	private ArrayAdapter<PackLineWrapper> mAdapter;
	private int mPrevFirstNum = 0;
	private int mPrevPosition;
	private int mPrevPositionY;

	/**
	 * Packs the item type and a saved scroll position into the arguments for onCreateView to read
	 * back; the position is restored only if both position and positionY are non-zero.
	 */
	public static PaletteListFragment newInstance(int itemType,
			int position, int positionY) {
		PaletteListFragment frg = new PaletteListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(ITEM_TYPE, itemType);
		bundle.putInt(SAVE_POSITION, position);
		bundle.putInt(SAVE_POSITION_Y, positionY);
		frg.setArguments(bundle);
		return frg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mItemType = getArguments().getInt(ITEM_TYPE);
        mPrevPosition = getArguments().getInt(SAVE_POSITION);
        mPrevPositionY = getArguments().getInt(SAVE_POSITION_Y);
		// The adapter outlives the view, so when a view is recreated the old rows stay and
		// onActivityCreated shows them instead of reloading.
		if (mAdapter == null) {
			mAdapter = new PaletteItemAdapter(getActivity(), mItemType);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getListView().setScrollingCacheEnabled(false);
		setEmptyText(getString(R.string.data_nothing));
		// リストビューのスクロールイベントの設定
		getListView().setOnScrollListener(this);
		// リストビューのdiver設定。ここで非表示する。
		getListView().setDividerHeight(0);
		// リストビューとアダプターの結びつけ
		setListAdapter(mAdapter);
		// スクロールビューを隠す
		setListShown(false);

		// データロード
		if (mAdapter.getCount() == 0) {
			// Only an empty adapter triggers loading; restartLoader with id 0 drops any earlier
			// load, and the list stays hidden until onLoadFinished.
			getLoaderManager().restartLoader(0, null, mCallbacks);
		} else {
			setListShown(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// ビットマップ解放
		recycleBitmap();
	}

	// フレーム、ステッカー、フォントのデータロードのCallback
	private LoaderManager.LoaderCallbacks<ArrayList<PackLineWrapper>> mCallbacks = new LoaderManager.LoaderCallbacks<ArrayList<PackLineWrapper>>() {
		@Override
		public Loader<ArrayList<PackLineWrapper>> onCreateLoader(int id,
				Bundle args) {
			return new PaletteItemLoader(getActivity(), mItemType);
		}

		@Override
		public void onLoadFinished(Loader<ArrayList<PackLineWrapper>> loader,
				ArrayList<PackLineWrapper> datas) {
			// A null result still reveals the list, which then shows the empty text.
			if (datas == null) {
				setListShown(true);
				return;
			}

			setData(datas);
			// ArrayAdapter.addAll copied the elements, so clearing the loader's list leaves the
			// adapter's rows intact.
			datas.clear();
			if (isResumed()) {
				setListShown(true);
			} else {
				setListShownNoAnimation(true);
			}
			
            //記録していた位置にスクロールする
            if (mPrevPosition != 0 && mPrevPositionY != 0) {
                // Restores the saved row and its top offset once, then zeroes both so a later
                // reload such as updateList does not jump back.
                getListView().setSelectionFromTop(mPrevPosition,
                		mPrevPositionY);
                mPrevPosition = 0;
                mPrevPositionY = 0;
            }
		}

		@Override
		public void onLoaderReset(Loader<ArrayList<PackLineWrapper>> loader) {
			setData(null);
		}
	};

	// データの設定
	protected final void setData(ArrayList<PackLineWrapper> pack) {
		if (mAdapter != null) {
			mAdapter.clear();
			if (pack != null) {
				mAdapter.addAll(pack);
			}
		}
	}

	// リスト内の全画像のビットマップを解放する
	public void recycleBitmap() {
		PackLineWrapper packWrapper = null;
		if (getListAdapter() != null) {
			for (int i = 0; i < getListAdapter().getCount(); i++) {
				packWrapper = (PackLineWrapper) getListAdapter().getItem(i);
				if (packWrapper!=null && packWrapper.packline!=null && 
						packWrapper.packline instanceof PackLineImageElement) {
					PackLineImageElement image = (PackLineImageElement) packWrapper.packline;
					image.recycleBitmap();
				}
			}
		}
	}

	/**
	 * Releases at most one row's bitmap per change of the first visible row. Scrolling down from
	 * 10 to 12 frees row 7 (12 - 5); scrolling up to 8 with 6 rows visible frees row 19 (8 + 6 +
	 * 5), but only if the adapter holds more than 19 rows. Rows passed over by a larger jump are
	 * not visited.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// スクロールしていなければ、処理しない
		if (firstVisibleItem != mPrevFirstNum) {
			// スクロール方向に応じて、表示範囲から5行離れた行を解放対象とする
			try {
				if (getListView() != null) {
					PackLineWrapper packWrapper = null;
					if (mPrevFirstNum < firstVisibleItem) {
						if ((firstVisibleItem - 5) > -1) {
							packWrapper = (PackLineWrapper) getListAdapter()
									.getItem(firstVisibleItem - 5);
						}
					} else {
						if (getListAdapter().getCount() > (firstVisibleItem
								+ visibleItemCount + 5)) {
							packWrapper = (PackLineWrapper) getListAdapter()
									.getItem(
											firstVisibleItem + visibleItemCount
													+ 5);
						}
					}
					// その行の画像を解放する
					if (packWrapper!=null && packWrapper.packline!=null && packWrapper.packline instanceof PackLineImageElement) {
						PackLineImageElement image = (PackLineImageElement) packWrapper.packline;
						image.recycleBitmap();
					}
				}
			} catch (IllegalStateException ex) {
				// getListView throws this when the content view is not yet created; that scroll
				// then frees nothing but is still recorded below.
				ex.printStackTrace();
			}

			mPrevFirstNum = firstVisibleItem;
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onDestroy() {
		// ビットマップ解放
		for (int i = 0; i < mAdapter.getCount(); i++) {
			// Clears each row's packline before the adapter is emptied and released.
			mAdapter.getItem(i).packline.clear();
		}
		mAdapter.clear();
		mAdapter = null;
		super.onDestroy();
	}
	
	/** ページをリロードする */
	public void updateList() {
		// Empties each row and the adapter, then reloads; the new rows arrive through
		// onLoadFinished, which also reveals the list.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			mAdapter.getItem(i).packline.clear();
		}
		mAdapter.clear();
		getLoaderManager().restartLoader(0, null, mCallbacks);
	}
}
