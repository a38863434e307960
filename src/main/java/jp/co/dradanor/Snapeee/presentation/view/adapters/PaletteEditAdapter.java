/*
 * Renders a palette edit list in which each row is either a section title or an item with an icon,
 * a name and a display-control button. bindView chooses the layout for each row, and for item rows
 * maps the item's display kind to a button image and a click action. Hide and show taps change the
 * item in place, redraw the button, save the change, and refresh the list. A preset item saves it
 * as a preference, and a downloaded item saves it as a folder rename on the SD card. Re-download
 * and name taps go to the registered listener, and successDownload later marks a downloaded item
 * as displayed.
 */
package jp.co.dradanor.Snapeee.presentation.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.domain.model.PaletteEdit;
import jp.co.dradanor.Snapeee.util.Constant.PaletteDisplayKbn;
import jp.co.dradanor.Snapeee.util.Constant.PreferenceKey;
import jp.co.dradanor.Snapeee.util.PaletteUtil;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

/**
 * パレット編集リストの設定。
 */
public class PaletteEditAdapter extends BindableAdapter<PaletteEdit> {

    private Context mContext;
    /**
     * This may be null. Only the name and re-download clicks check it. Hide and show work without
     * a listener.
     */
    private PaletteEditOnClicklistener mLisntener;

    public PaletteEditAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View newView(LayoutInflater inflater, int i, ViewGroup viewGroup) {
        View v = inflater.inflate(R.layout.adapter_palette_edit, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // bindView reads the holder back from this tag, so this view must only be bound by this
        // adapter.
        v.setTag(viewHolder);
        return v;
    }

    @Override
    public void bindView(final PaletteEdit item, final  int position, View view) {

        final ViewHolder holder = (ViewHolder) view.getTag();

        // タイトル行とそれ以外の行で分岐。
        if (item.isTitleRow()) {
            // Title rows show only the title layout and item rows show only the edit layout. Each
            // branch hides the other layout because views are recycled between row types.
            renderTitleRow(holder, item);
        } else {

            // 編集用レイアウト表示処理。
            holder.mEditLayout.setVisibility(View.VISIBLE);

            // アイコン画像設定処理。
            if (item.isPreItem()) {
                // Preset items use a bundled drawable; the name click listener set below for other
                // items is cleared here.
                Picasso.with(mContext).cancelRequest(holder.mEditItemIcon);
                // A preset item shows a bundled drawable. The Picasso request is cancelled first
                // so that a pending load from the view's earlier row cannot replace it.
                holder.mEditItemIcon.setImageResource(item.getItemIconResource());
                // This clears a detail listener left on a recycled view by a downloaded item, so
                // preset names cannot be tapped.
                holder.mItemName.setOnClickListener(null);
            } else {

                // 新しく画像を読み込み可能な状態にする。
                Picasso.with(mContext).cancelRequest(holder.mEditItemIcon);
                // An empty URL is passed as null, because Picasso rejects an empty path string but
                // accepts null.
                Picasso.with(mContext)
                        .load(TextUtils.isEmpty(item.getIcon_url()) ? null : item.getIcon_url())
                        .into(holder.mEditItemIcon);

                // 詳細画面リスナー設定処理。
                holder.mItemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ( mLisntener != null ) {
                            PureeUtil.log(PaletteEditAdapter.class, "itemDetail", position);
                            mLisntener.itemDetail(item.getItemseq());
                        }
                    }
                });
            }

            // 名前設定処理。
            holder.mItemName.setText(item.getName());

            //表示制御ボタン画像設定処理。
            switch (item.getPaletteDisplayKbn()) {

                // Once the item's state has changed, both the DISPLAY and HIDE handlers redraw
                // through setButtonLayout and then call notifyDataSetChanged. The rebind then
                // attaches the opposite listener. For example, tapping a DISPLAY preset with
                // preinseq 2 sets HIDE, shows btn_check_off, and sets the GIRLYGIRL preference to
                // false.
                case DISPLAY:

                    holder.mEditButton.setImageDrawable(
                            mContext.getResources().getDrawable(R.drawable.btn_check_on));

                    // 非表示リスナー設定処理。
                    holder.mEditButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 表示制御区分変更処理。
                            item.setShowBtnKbn(PaletteDisplayKbn.HIDE.getId());

                            // ボタンを非表示状態にする。
                            setButtonLayout(item.getPaletteDisplayKbn(), holder.mEditButton);

                            // プリセットアイテムかダウンロードアイテムかでフォルダのHide/Displayを切り替える。
                            if (item.isPreItem()) {
                                PureeUtil.log(PaletteEditAdapter.class, "DISPLAY#preItemDisplayControl", position);
                                // Preset items are switched by preference, using their preinseq.
                                // Downloaded items are switched by renaming their folder, found
                                // from the download URL.
                                preItemDisplayControl(item.getPreinseq(), false);

                            } else {
                                PureeUtil.log(PaletteEditAdapter.class, "DISPLAY#downloadItemDisplayControl", position);
                                downloadItemDisplayControl(item.getDownload_url(), false);
                            }

                            // リストを更新する。
                            notifyDataSetChanged();
                        }
                    });
                    break;

                case HIDE:
                    holder.mEditButton.setImageDrawable(
                            mContext.getResources().getDrawable(R.drawable.btn_check_off));

                    // 表示リスナー設定処理。
                    holder.mEditButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 表示制御区分変更処理。
                            item.setShowBtnKbn(PaletteDisplayKbn.DISPLAY.getId());

                            // ボタンを表示状態にする。
                            setButtonLayout(item.getPaletteDisplayKbn(), holder.mEditButton);

                            // プリセットアイテムかダウンロードアイテムかでフォルダのHide/Displayを切り替える。
                            if (item.isPreItem()) {
                                PureeUtil.log(PaletteEditAdapter.class, "HIDE#preItemDisplayControl", position);
                                preItemDisplayControl(item.getPreinseq(), true);

                            } else {
                                PureeUtil.log(PaletteEditAdapter.class, "HIDE#downloadItemDisplayControl", position);
                                downloadItemDisplayControl(item.getDownload_url(), true);
                            }

                            // リストを更新する。
                            notifyDataSetChanged();
                        }
                    });
                    break;

                // A re-download only asks the listener to act. The row turns to DISPLAY later,
                // when the caller reports success through successDownload.
                case RE_DOWNLOAD:

                    holder.mEditButton.setImageDrawable(
                            mContext.getResources().getDrawable(R.drawable.btn_download));

                    // 再ダウンロードリスナー設定処理。
                    holder.mEditButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ( mLisntener != null ) {
                                PureeUtil.log(PaletteEditAdapter.class, "RE_DOWNLOAD", position);
                                mLisntener.onReDownload(item.getName(), item.getDownload_url(), item.getItemseq());
                            }
                        }
                    });
                    break;
            }

            // タイトルレイアウトを非表示状態にする。
            holder.mTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * タイトル行を表示する。
     * @param holder
     * @param paletteEdit
     */
    private void renderTitleRow(ViewHolder holder, PaletteEdit paletteEdit) {

        // タイトルレイアウトを表示する。
        holder.mTitleLayout.setVisibility(View.VISIBLE);
        // タイトル設定する。
        holder.mTitleView.setText(paletteEdit.getName());
        // 編集用レイアウトを非表示状態にする。
        holder.mEditLayout.setVisibility(View.GONE);
    }

    /**
     * 表示制御ボタンレイアウト設定。
     * @param paletteDisplayKbn
     * @param button
     */
    private void setButtonLayout (PaletteDisplayKbn paletteDisplayKbn, final ImageView button) {

        // This uses the same kind-to-drawable mapping as bindView. It lets a click redraw the
        // button at once, before the list rebinds.
        switch (paletteDisplayKbn) {
            case DISPLAY:

                button.setImageDrawable(
                        mContext.getResources().getDrawable(R.drawable.btn_check_on));
                break;

            case HIDE:

                button.setImageDrawable(
                        mContext.getResources().getDrawable(R.drawable.btn_check_off));
                break;

            case RE_DOWNLOAD:

                button.setImageDrawable(
                        mContext.getResources().getDrawable(R.drawable.btn_download));
                break;
        }
    }

    /**
     * プリセットアイテムDisplay/Hide制御。
     * 指定のプリセットアイテムTrue/Falseを上書きする
     * @param preinseq 操作対象のプリセットアイテム項目
     * @param isDisplay Display制御に変更する場合はtrue, Hide制御に変更する場合はfalse
     */
    private void preItemDisplayControl(int preinseq, boolean isDisplay) {

        // プリセットアイテムの種類に応じた設定項目の表示状態を変更する。
        if (preinseq == 1) {
            // Only preinseq 1 to 4 map to a preference key: 1 ADDICT, 2 GIRLYGIRL, 3 FASHIONISTA,
            // 4 JOYFUL. Any other value leaves every preference unchanged.
            PaletteUtil.changePreItemDisplayStatus(getContext(), PreferenceKey.PREFER_ADDICT, isDisplay);
        } else if (preinseq == 2) {
            PaletteUtil.changePreItemDisplayStatus(getContext(), PreferenceKey.PREFER_GIRLYGIRL, isDisplay);
        } else if (preinseq == 3) {
            PaletteUtil.changePreItemDisplayStatus(getContext(), PreferenceKey.PREFER_FASHIONISTA, isDisplay);
        } else if (preinseq == 4) {
            PaletteUtil.changePreItemDisplayStatus(getContext(), PreferenceKey.PREFER_JOYFUL, isDisplay);
        }
    }

    /**
     * ダウンロードアイテムのHide/Display切り替え.
     * @param downloadUrl アクション実行対象のディレクトリ名が記載されたダウンロードURL
     * @param isDisplay Display制御に変更する場合はtrue, Hide制御に変更する場合はfalse
     */
    private void downloadItemDisplayControl(String downloadUrl, boolean isDisplay) {

        // SDカード内のアイテムパック一覧を取得する。
        String[] sdItemAry = PaletteUtil.getSDcardItemPack();

        // A null pack list or an empty file name makes the call do nothing. The item's display
        // kind has already changed in memory by then.
        if (sdItemAry != null) {

            String downloadFileName = PaletteUtil.getFileName(downloadUrl);

            if (!TextUtils.isEmpty(downloadFileName)) {

                // ディレクトリ一覧とダウンロードファイル名を比較し、合致するフォルダのみHide/Display制御を行う。
                for (int i = 0; i < sdItemAry.length; i++) {

                    // A folder matches whether it is in its shown state or its hidden state. For
                    // example, with a file name of "packA", both "packA" and "packA_Hide" match.
                    // The loop does not stop at a match, so if both folders exist, each one is
                    // passed on with its own current name.
                    if (sdItemAry[i].equals(downloadFileName)
                            || sdItemAry[i].equals(downloadFileName + "_Hide")) {

                        // フォルダ名を変更してHide/Dispaly制御を行う。
                        PaletteUtil.changeRenameSDcardItemFolder(downloadFileName, sdItemAry[i], isDisplay);
                    }
                }
            }
        }
    }

    /**
     * The title layout and the edit layout share one holder, so a recycled view can serve either
     * row type.
     */
    static class ViewHolder {
        // タイトルレイアウト
        @Bind(R.id.palette_edit_title_layout) LinearLayout mTitleLayout;
        @Bind(R.id.palette_edit_tittle_text) TextView mTitleView;
        // 内容レイアウト
        @Bind(R.id.palette_edit_layout) LinearLayout mEditLayout;
        @Bind(R.id.palette_edit_item_icon) ImageView mEditItemIcon;
        @Bind(R.id.palette_edit_item_name) TextView mItemName;
        @Bind(R.id.palette_edit_button) ImageView mEditButton;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 押下処理を行うActivityのリスナー設定。
     * @param listener
     */
    public void setPaletteEditOnClicklistener(PaletteEditOnClicklistener listener) {
        // Passing null is allowed. Taps that need the listener then do nothing.
        this.mLisntener = listener;
    }

    /**
     * アイテムダウンロード成功後に表示項目を表示状態にする。
     * 表示項目区分を表示に変更する。
     * @param itemseq
     */
    public void successDownload(long itemseq) {

        // Items are matched by itemseq and only the first match is changed, in memory only, with
        // no preference or folder change. The list is refreshed even when nothing matched.
        int count = getCount();
        for (int i = 0; i < count; ++i) {
            PaletteEdit h = getItem(i);
            if (itemseq == h.getItemseq()) {
                h.setShowBtnKbn(PaletteDisplayKbn.DISPLAY.getId());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * パレットアイテム押下処理。
     */
    public interface PaletteEditOnClicklistener {
        /**
         * The item's itemseq is passed as paletteSeq. itemDetail is only ever called for items
         * that are not presets.
         */
        void onReDownload(String name, String downloadUrl, long paletteSeq);
        void itemDetail(long itemseq);
    }
}
