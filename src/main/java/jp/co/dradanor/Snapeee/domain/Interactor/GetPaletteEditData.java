/*
 * Builds the rows of the palette settings screen. The list starts with a title row and the
 * preinstalled packs; if any user packs exist, a second title row and one row per user pack
 * follow. User packs come from the cache, and ItemRepository is asked only when the cache returns
 * none. Each user-pack row gets its button state from checkState, which matches the pack's file
 * name against the SD card listing. execute must supply a Context first, because titles and
 * preinstalled pack info are read through it.
 */
package jp.co.dradanor.Snapeee.domain.Interactor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.data.api.params.Params;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.model.PaletteEdit;
import jp.co.dradanor.Snapeee.domain.model.UserItem;
import jp.co.dradanor.Snapeee.domain.model.prototype.ListData;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;
import jp.co.dradanor.Snapeee.exception.SnpException;
import jp.co.dradanor.Snapeee.util.Constant.PaletteDisplayKbn;
import jp.co.dradanor.Snapeee.util.PaletteUtil;

import rx.Observable;
import rx.Subscriber;

/** パレット設定画面のデータを取得する */
public class GetPaletteEditData extends UseCase {
	private CacheRepository cacheRepository;
	private ItemRepository itemRepository;
	/**
	 * Set by execute(Context, ...) and read inside the observable; it stays null until that call.
	 */
	private Context context;

	public GetPaletteEditData(Executor threadExecutor, UIThread mainThreadScheduler,
							  CacheRepository cacheRepository, ItemRepository itemRepository) {
		super(threadExecutor, mainThreadScheduler);
		this.cacheRepository = cacheRepository;
		this.itemRepository = itemRepository;
	}

	/**
	 * ACTION実行時に呼び出される
	 * @param context コンテキストApplicationContext
	 * @param UsecaseSubscriber
	 */
	public void execute(Context context, Subscriber UsecaseSubscriber) {
		this.context = context;
		super.execute(UsecaseSubscriber);
	}

	/**
	 * 通信を行う
	 * @description データ通信を行う際に必須
	 * @return
	 */
	@Override
	protected Observable<List<PaletteEdit>> buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<List<PaletteEdit>>() {
			@Override
			public void call(Subscriber<? super List<PaletteEdit>> subscriber) {
				try {
					List<PaletteEdit> datas = new ArrayList<>();

					// キャッシュからユーザパックを取得する
					List<UserItem> userItems = cacheRepository.readUserItems();

					// A title row marked as preinstalled always comes first, so the emitted list
					// is never empty.
					PaletteEdit title = new PaletteEdit();
					title.setIsPreItem(true);
					title.setIsTitleRow(true);
					title.setName(context.getResources().getString(R.string.palette_default_pack));
					datas.add(title);

					// プリインパックを表示
					List<PaletteEdit> preItemList = PaletteUtil.getPreinItemInfo(context);
					for(PaletteEdit paletteEdit : preItemList){
						datas.add(paletteEdit);
					}

					// DBにはなかったら通信
					if(userItems.size() == 0){
						// This fallback runs only when the cache returned zero items. If the API
						// also returns none, the whole download section below is skipped.
						ListData<UserItem> uItems = itemRepository.readAllItems(new Params());
						userItems = uItems.getDatas();
					}

					// ユーザパックを表示
					if(userItems.size() > 0){
						// The download title is added only when at least one user pack exists, so
						// an empty heading never appears.
						PaletteEdit daownloadTitle = new PaletteEdit();
						daownloadTitle.setIsPreItem(false);
						daownloadTitle.setIsTitleRow(true);
						daownloadTitle.setName(context.getString(R.string.palette_download_pack));
						datas.add(daownloadTitle);
						for(UserItem userItem : userItems){
							PaletteEdit paletteEdit = new PaletteEdit();
							paletteEdit.setItemseq(userItem.getItemseq());
							paletteEdit.setName(userItem.getName());
							paletteEdit.setComment(userItem.getComment());
							paletteEdit.setIcon_url(userItem.getIcon_url());
							paletteEdit.setDownload_url(userItem.getDownload_url());
							paletteEdit.setPrice(userItem.getPrice());
							paletteEdit.setPrice_display(userItem.getPrice_display());
							paletteEdit.setPoint(userItem.getPoint());
							paletteEdit.setBrand_nm(userItem.getBrand_nm());

							// The file name taken from the download URL is the key that checkState
							// compares with the SD card entries.
							String fileName = PaletteUtil.getFileName(userItem.getDownload_url());
							checkState(paletteEdit, fileName);

							datas.add(paletteEdit);
						}
					}

					subscriber.onNext(datas);
					subscriber.onCompleted();
				} catch (SnpException e) {
					subscriber.onError(e);
				}
			}
		});
	}

	/**
	 * @param paletteEdit パレットアイテムオブジェクト
	 * @param fileName ファイル名
	 * @return 設定済み情報入っているパレットアイテムオブジェクト
     */
	private PaletteEdit checkState(PaletteEdit paletteEdit, String fileName){
		// SDカードから現在ダウンロードしてるパックを取得する
		String[] sdItemAry = PaletteUtil.getSDcardItemPack();

		// Updates the row in place, and the caller ignores the returned object. With the default
		// RE_DOWNLOAD, a pack with no matching SD entry offers re-download.
		paletteEdit.setShowBtnKbn(PaletteDisplayKbn.RE_DOWNLOAD.getId()); // デフォルトは再DLに設定

		// Every entry is checked and a later match overwrites an earlier one. For example,
		// fileName "abc" with entries "abc_Hide" then "abc" ends at DISPLAY, while "abc_Hide"
		// alone gives HIDE. A null or empty listing keeps RE_DOWNLOAD.
		if(sdItemAry != null && sdItemAry.length > 0){
			for(int i = 0; i < sdItemAry.length; i++){
				if(sdItemAry[i].equals(fileName)){
					// 表示ボタンを隠すボタンと変える
					paletteEdit.setShowBtnKbn(PaletteDisplayKbn.DISPLAY.getId());
				}else if(sdItemAry[i].equals(fileName + "_Hide")){
					// 非表示ボタンを表示ボタンと変える
					paletteEdit.setShowBtnKbn(PaletteDisplayKbn.HIDE.getId());
				}
			}
		}
		return paletteEdit;
	}
}
