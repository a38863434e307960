/*
 * Shows the signed-in user's profile in an editable form and sends edits to EditProfilePresenter.
 * The fields are prefilled from static HostUser values, and the country list arrives later through
 * renderCountry. The toolbar's submit item gathers every field plus the icon bitmap stored under
 * "user_icon" and passes them to the presenter's submit. A new icon is picked through
 * CameraActivity; onActivityResult stores the returned bitmap under that same key and shows a
 * circular copy. The presenter is injected in onAttach, bound in onViewCreated, and follows
 * onResume, onPause and onDestroy; it reports back through showLoading, showError,
 * setDefaultUserIcon, renderCountry and finish.
 */
package jp.co.dradanor.Snapeee.presentation.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import jp.co.dradanor.Snapeee.R;
import jp.co.dradanor.Snapeee.SnapeeeApplication;
import jp.co.dradanor.Snapeee.camera.CameraActivity;
import jp.co.dradanor.Snapeee.di.component.DaggerSettingComponent;
import jp.co.dradanor.Snapeee.di.modules.AuthModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.domain.model.Country;
import jp.co.dradanor.Snapeee.domain.model.HostUser;
import jp.co.dradanor.Snapeee.presentation.presenter.EditProfilePresenter;
import jp.co.dradanor.Snapeee.presentation.view.EditProfileView;
import jp.co.dradanor.Snapeee.presentation.view.activities.BaseActivity;
import jp.co.dradanor.Snapeee.presentation.view.adapters.CountryAdapter;
import jp.co.dradanor.Snapeee.presentation.view.widgets.ItemDialog;
import jp.co.dradanor.Snapeee.util.BitmapManager;
import jp.co.dradanor.Snapeee.util.BitmapUtil;
import jp.co.dradanor.Snapeee.util.Constant.Validate;
import jp.co.dradanor.Snapeee.util.CutCircleImage;
import jp.co.dradanor.Snapeee.util.Tool;
import jp.co.dradanor.Snapeee.util.filter.LineLimitFilter;
import jp.co.dradanor.Snapeee.util.manager.LocalImageManager;
import jp.co.dradanor.Snapeee.util.puree.PureeUtil;

public class EditProfileFragment extends BaseFragment implements EditProfileView {

    /**
     * Request code used to launch the camera and to match its result in onActivityResult; it is
     * also handed to requestPermission.
     */
    private static final int REQUEST_ICON_SETTING = 3;

    @Inject
    EditProfilePresenter editProfilePresenter;

    @Bind(R.id.setting_toolbar)
    Toolbar toolbar;

    @Bind(R.id.setting_area)
    LinearLayout settingArea;

    @Bind(R.id.setting_profile_name_text)
    EditText userName;

    @Bind(R.id.setting_profile_icon_area)
    LinearLayout iconArea;

    @Bind(R.id.setting_user_icon)
    ImageView userIcon;

    @Bind(R.id.setting_profile_country)
    Spinner mCountry;

    @Bind(R.id.setting_profile_url1_text)
    EditText url1;

    @Bind(R.id.setting_profile_url2_text)
    EditText url2;

    @Bind(R.id.setting_profile_memo_text)
    EditText memo;

    @Bind(R.id.setting_profile_mail_text)
    EditText mail;

    @Bind(R.id.setting_profile_gender_text)
    Spinner gender;

    @Bind(R.id.setting_profile_birth_text)
    TextView birthDay;

    /**
     * Created in onCreate, filled by renderCountry, and set to null in onDestroy.
     */
    private CountryAdapter countryAdapter;
    /**
     * Country code of the last spinner selection. Only the item-selected listener sets it, so
     * submit sends null if no selection event has fired yet.
     */
    private String countryCode;

    /**
     * Single progress dialog owned by showLoading.
     */
    private ProgressDialog progressDialog;

    public static EditProfileFragment newInstance() {
        EditProfileFragment fragment = new EditProfileFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so that editProfilePresenter is set before onViewCreated calls
        // setView and initialize on it.
        initInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getContext is overridden below to return the activity, which is non-null once the
        // fragment is attached.
        countryAdapter = new CountryAdapter(getContext());
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_profile, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is wired and initialized on every new view: after a state restore the
        // presenter and the country adapter are new ones too, so renderCountry fills it again.
        editProfilePresenter.setView(this);
        editProfilePresenter.initialize();

        setToolbar();

        mCountry.setAdapter(countryAdapter);
        // Caches the chosen country's code for the submit handler, instead of reading the spinner
        // at submit time.
        mCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Country country = (Country) mCountry.getSelectedItem();
                countryCode = country.getCountry_code();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        birthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureeUtil.log(EditProfileFragment.class, "birthDay");

                // The picker always opens on today's date, not on the birthday already shown in
                // the field.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                dateDialog.show();
            }
        });

        iconArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no icon URL there is nothing to reset, so the source choice opens straight
                // away. Otherwise a two-item dialog first offers reset or change.
                if (TextUtils.isEmpty(HostUser.USER_IMAGE_URL)) {
                    PureeUtil.log(EditProfileFragment.class, "userIconSelect#empty");
                    userIconSelect();

                } else {

                    ItemDialog dialog = ItemDialog.create(getContext(), 0, new int[]{R.string.image_reset, R.string.image_change});
                    dialog.setOnItemDialogListener(new ItemDialog.OnItemDialogListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the index into the array given to ItemDialog.create: 0 is
                            // image_reset and 1 is image_change.
                            switch (which) {
                                case 0:
                                    //Reset
                                    PureeUtil.log(EditProfileFragment.class, "deleteUserIcon");
                                    // The presenter handles the deletion and needs the hosting
                                    // activity cast to BaseActivity; any other activity type fails
                                    // with ClassCastException here.
                                    editProfilePresenter.deleteUserIcon((BaseActivity) getActivity());
                                    break;
                                case 1:
                                    //Select
                                    PureeUtil.log(EditProfileFragment.class, "userIconSelect#reselected");
                                    userIconSelect();
                                    break;
                            }
                        }
                    });

                    dialog.show(getFragmentManager(), null);
                }
            }
        });

        // Prefills every form field from the static HostUser values.
        initializeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        editProfilePresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        editProfilePresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter is dropped after the presenter is destroyed. renderCountry relies on the
        // adapter, so no country result may arrive after this point.
        editProfilePresenter.destroy();

        countryAdapter = null;
    }

    @Override
    public void showLoading(boolean isShow) {
        // The dialog is built once with the progress_update message; later calls only show or
        // dismiss that same instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getContext().getResources().getString(R.string.progress_update));
        }

        if (isShow) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void retry() {
    }

    @Override
    public void setDefaultUserIcon() {
        userIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.default_user_icon));
    }

    @Override
    public void showError(String message) {
        // Errors appear as a short snackbar anchored to settingArea, so the view must still be
        // bound.
        Tool.snackbarMake(getContext(), settingArea, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        // Returning the activity means every getContext call in this class yields null while the
        // fragment is detached.
        return getActivity();
    }

    @Override
    public void renderCountry(List<Country> results) {
        // Adds the whole list, then selects the entry that matches HostUser.COUNTRY_CODE, using
        // the position that selectPositionByName returns.
        countryAdapter.add(results);
        mCountry.setSelection(countryAdapter.selectPositionByName(HostUser.COUNTRY_CODE));
    }

    private void setToolbar() {

        toolbar.setTitle(getContext().getResources().getString(R.string.edit_profile));
        toolbar.setTitleTextAppearance(getContext(), R.style.ToolbarStyle);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        toolbar.setNavigationIcon(R.drawable.btn_return_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation closes the hosting activity without saving.
                getActivity().finish();
            }
        });

        toolbar.inflateMenu(R.menu.menu_setting);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_setting_submit) {

                    // Reads the icon that onActivityResult saved under the same "user_icon" key.
                    Bitmap iconBitmap = LocalImageManager.get(getContext(), "user_icon");

                    // Spinner position 0 maps to gender code 20 and any other position maps to 10.
                    // This is the inverse of initializeData, where GENDER_KBN 10 selects position
                    // 1 and any other value selects position 0; for example, position 1 sends 10,
                    // which reloads as position 1.
                    int genderCode = gender.getSelectedItemPosition() == 0 ? 20 : 10;

                    // The text fields are sent as entered. birthDay is sent as its displayed text:
                    // the year/month/day form written by dateSetListener, or whatever
                    // HostUser.BIRTHDAY held.
                    editProfilePresenter.submit(userName.getText().toString(), countryCode,
                            url1.getText().toString(), url2.getText().toString(), memo.getText().toString(), mail.getText().toString(),
                            genderCode, birthDay.getText().toString(), iconBitmap);
                }
                return false;
            }
        });
    }

    private void userIconSelect() {

        // Both the camera and the external-storage write permissions must already be granted. This
        // method never asks the system for them; it only shows the explanation dialog from
        // requestPermission.
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            String menuList[] = {
                    getContext().getResources().getString(R.string.camera_start_snapshot),
                    getContext().getResources().getString(R.string.camera_start_gallery)
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setItems(menuList,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent(getContext(), CameraActivity.class);

                                    // which follows the order of menuList: 0 is snapshot and 1 is
                                    // gallery.
                                    switch (which) {
                                        case 0:
                                            //SnapShot
                                            intent.putExtra("start", 10);

                                            break;
                                        case 1:
                                            //Gallery
                                            intent.putExtra("start", 11);

                                            break;
                                    }

                                    // These extras are set for both choices; CameraActivity reads
                                    // them.
                                    intent.putExtra("post", 1);
                                    intent.putExtra("trimming", 20);
                                    intent.putExtra("returnSize", 40);

                                    // This fragment and REQUEST_ICON_SETTING are passed along, and
                                    // onActivityResult checks for that same code.
                                    mNavigator.camera(intent, EditProfileFragment.this, REQUEST_ICON_SETTING);
                                }
                            });
            builder.show();

        } else {
            requestPermission(REQUEST_ICON_SETTING);
        }
    }

    private void requestPermission(final int requestCode) {
        // The positive button only closes the dialog. The negative one opens this app's system
        // details screen, where the user can grant the permissions by hand.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.check)
                .setMessage(getContext().getResources().getString(R.string.permission_setting_info))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(getContext().getResources().getString(R.string.permission_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        final Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful icon pick is handled; a cancelled result leaves the current icon in
        // place.
        if (requestCode == REQUEST_ICON_SETTING && resultCode == Activity.RESULT_OK) {
            // The picked bitmap comes from a static holder in BitmapManager, not from the result
            // intent.
            Bitmap newIcon = BitmapManager.getSettingImage();
            // Saved before cutCircle, so the stored "user_icon" image that submit later sends is
            // the bitmap as returned, not the circular display version.
            LocalImageManager.save(getContext(), "user_icon", newIcon);
            newIcon = BitmapUtil.cutCircle(newIcon);
            // Clearing the holder keeps a later result from reusing this bitmap.
            BitmapManager.setSettingImage(null);

            // The null check guards only the display; the save above runs regardless.
            if (newIcon != null) {
                userIcon.setImageBitmap(newIcon);
            }
        }
    }

    @Override
    public void finish() {
        // Part of EditProfileView. It closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, hence the + 1: January (0) is written as 1. The text
            // takes the form year/1/day with no zero padding.
            birthDay.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
        }
    };

    /**
     * The length filters are set before setText, and TextView applies filters to setText too, so
     * stored values longer than the limits are cut when shown. An empty icon URL is mapped to null
     * so Picasso shows only the default placeholder.
     */
    private void initializeData() {

        /** UserName **/
        InputFilter userNameFilter[] = new InputFilter[]{new InputFilter.LengthFilter(Validate.USER_NAME.getValue())};
        userName.setFilters(userNameFilter);
        userName.setText(HostUser.USER_NM);

        /** UserIcon **/
        Picasso.with(getContext())
                .load(TextUtils.isEmpty(HostUser.USER_IMAGE_URL) ? null : HostUser.USER_IMAGE_URL)
                .transform(new CutCircleImage())
                .placeholder(R.drawable.default_user_icon)
                .into(userIcon);

        /** WebUrl **/
        url1.setText(HostUser.WEB_URL1);
        url2.setText(HostUser.WEB_URL2);

        /** Memo **/
        InputFilter memoFilters[] = new InputFilter[]{
                new InputFilter.LengthFilter(Validate.USER_PROFILE.getValue()),
                new LineLimitFilter(memo, Validate.PROFILE_MAX_LINES.getValue())
        };
        // memo is limited by both character count and line count. Both filters run on every edit
        // and on the setText below.
        memo.setFilters(memoFilters);
        memo.setText(HostUser.MEMO);

        /** Mail **/
        mail.setText(HostUser.EMAIL);

        /** Gender **/
        gender.setSelection((HostUser.GENDER_KBN == 10) ? 1 : 0);

        /** BirthDay **/
        birthDay.setText(HostUser.BIRTHDAY);
    }

    private void initInject() {
        // Builds the settings component on top of the application-wide component, with a
        // FragmentModule for this fragment and a new AuthModule, then injects this fragment. It
        // needs getActivity, which is why it runs from onAttach.
        DaggerSettingComponent
                .builder()
                .applicationComponent(((SnapeeeApplication) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }
}
