/*
 * Connects PaletteEditPresenter to a ListView backed by PaletteEditAdapter. Injection runs in
 * onAttach and the adapter is built in onCreateView. onViewCreated then attaches the view to the
 * presenter, sets the adapter and requests the user's items. adapterAdd, downloadSuccess and
 * showError are the PaletteEditView callbacks open to the presenter. The adapter reports taps
 * through onReDownload and itemDetail, which go to the presenter and to the Navigator. Resume,
 * pause and destroy are forwarded to the presenter.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.di.component.DaggerItemComponent;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.ItemModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.domain.model.PaletteEdit;
import jp.co.dradanor.Snapeee.presentation.presenter.PaletteEditPresenter;
import jp.co.dradanor.Snapeee.presentation.view.PaletteEditView;
import jp.co.dradanor.Snapeee.presentation.view.adapters.PaletteEditAdapter;

/**
 * Palette edit screen: lists the preset and downloaded packs, lets the user show or hide each one
 * in the palette, re-download a pack that is missing from the SD card, or open a pack's detail in
 * the shop.
 */
public class PaletteEditFragment extends BaseFragment implements PaletteEditView,
        PaletteEditAdapter.PaletteEditOnClicklistener {

    @Bind(R.id.listView)
    ListView listView;

    @Inject
    PaletteEditPresenter paletteEditPresenter;

    /**
     * Created in onCreateView and dropped in onDestroy.
     */
    private PaletteEditAdapter paletteEditAdapter;

    public static PaletteEditFragment newInstance() {
        return new PaletteEditFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs in onAttach, so the presenter and mNavigator exist before onCreateView and
        // onViewCreated use them; getActivity is already set at this point.
        initInject();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // R.layout.list_item must contain R.id.listView, or binding in onViewCreated fails.
        View view = inflater.inflate(R.layout.list_item, container, false);
        // The adapter is created with the view, before onViewCreated hands it to the list.
        paletteEditAdapter = new PaletteEditAdapter(getContext());
        paletteEditAdapter.setPaletteEditOnClicklistener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setView comes before getUserItemList, so the results have a view to reach.
        paletteEditPresenter.setView(this);
        listView.setAdapter(paletteEditAdapter);
        paletteEditPresenter.getUserItemList();
    }

    @Override
    public void onResume() {
        super.onResume();
        paletteEditPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        paletteEditPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        paletteEditPresenter.destroy();
        paletteEditAdapter = null;
    }

    @Override
    public void adapterAdd(List<PaletteEdit> list) {
        // Appends the items to the adapter.
        paletteEditAdapter.add(list);
    }

    /**
     * Marks the re-downloaded pack as shown and tells the user it is back in the palette.
     */
    @Override
    public void downloadSuccess(String itemName, long itemseq) {
        // itemseq selects the pack in the adapter to mark as shown.
        paletteEditAdapter.successDownload(itemseq);

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.shop_item_download_success)
                .setMessage(itemName + getString(R.string.shop_item_add_palette))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @Override
    public void onReDownload(String name, String downloadUrl, long itemseq) {
        // Passes the tapped pack's name, download URL and sequence number on to the presenter.
        paletteEditPresenter.reDownload(name, downloadUrl, itemseq);
    }

    @Override
    public void itemDetail(long itemseq) {
        mNavigator.decoDetail(getContext(), itemseq, "Palette Edit");
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showError(String message) {
        // Errors are shown as a short toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        // Overrides Fragment.getContext to return the activity, which is null once detached.
        return getActivity();
    }

    private void initInject() {
        // Builds an ItemComponent from the application component plus fragment, user and item
        // modules. inject then fills this fragment's @Inject fields.
        DaggerItemComponent.builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule())
                .itemModule(new ItemModule())
                .build()
                .inject(this);
    }
}
