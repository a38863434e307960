/*
 * Declares Dagger bindings for palette and item interactors. Each method combines the shared
 * executor with a thread object and one or two repositories, then returns a new instance. The
 * bindings are unscoped, so each injection receives its own instance.
 */
package jp.co.dradanor.Snapeee.di.modules;

import dagger.Module;
import dagger.Provides;

import jp.co.dradanor.Snapeee.domain.Interactor.ExistItem;
import jp.co.dradanor.Snapeee.domain.Interactor.ExistItemImp;
import jp.co.dradanor.Snapeee.domain.Interactor.GetPaletteEditData;
import jp.co.dradanor.Snapeee.domain.Interactor.PalatteCreate;
import jp.co.dradanor.Snapeee.domain.Interactor.PalatteCreateImp;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItems;
import jp.co.dradanor.Snapeee.domain.Interactor.ReadAllItemsImp;
import jp.co.dradanor.Snapeee.domain.executor.Executor;
import jp.co.dradanor.Snapeee.domain.executor.MainThread;
import jp.co.dradanor.Snapeee.domain.executor.UIThread;
import jp.co.dradanor.Snapeee.domain.repository.CacheRepository;
import jp.co.dradanor.Snapeee.domain.repository.ItemRepository;

/**
 * Itemモジュールクラス
 */
@Module
public class ItemModule {

    /**
     * スナップ編集モードで必要なアイテムを取得する
     * @return パレット編集データ取得処理
     */
    @Provides
    public GetPaletteEditData provideGetPaletteEditData(Executor executor, UIThread uiThread, CacheRepository cacheRepository, ItemRepository itemRepository) {
        // This is the only binding here that takes UIThread rather than MainThread, and the only
        // one needing both CacheRepository and ItemRepository. It returns the concrete
        // GetPaletteEditData class rather than an Imp type.
        return new GetPaletteEditData(executor, uiThread, cacheRepository, itemRepository);
    }

    @Provides
    public PalatteCreate providePalatteCreate(Executor executor, MainThread mainThread, ItemRepository itemRepository) {
        return new PalatteCreateImp(executor, mainThread, itemRepository);
    }

    //アイテムの読み込み
    @Provides
    public ReadAllItems provideReadAllItems(Executor executor, MainThread mainThread, ItemRepository itemRepository) {
        // Same construction as InitializeModule.provideReadAllItems; both yield a new
        // ReadAllItemsImp.
        return new ReadAllItemsImp(executor, mainThread, itemRepository);
    }

    //アイテムの存在チェック
    @Provides
    public ExistItem provideExistItem(Executor executor, MainThread mainThread,
                                      ItemRepository itemRepository) {
        return new ExistItemImp(executor, mainThread, itemRepository);
    }
}
