/*
 * Shows one hazard ticket, either loaded from the cloud API and displayed with its attachments, or
 * entered fresh with picked photos and then saved. Initialize drives RefreshOrder as a small state
 * machine: for an existing ticket, HazardCloudTask callbacks chain LOAD_TICKET, then
 * LOAD_ATTACHMENTS, then COMPLETED; for a new ticket it sets defaults and jumps to COMPLETED. The
 * layout's text watchers and spinner listeners write straight into SelectedHazardTicket, which
 * cmdSave posts. The UID in the save reply then feeds UploadPhotos, which posts each picked photo
 * in turn and closes the activity after the last one. HazardAttachmentsSource is shared by the row
 * adapter, the photo picker and the uploader.
 */
package com.rallanex.rallanex.humanresource;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.LabelAndValue;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.HumanresourceHazardTicketKioskDetailBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.humanresource.HazardAttachment;
import com.rallanex.rallanex.model.humanresource.HazardTicket;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.document.DocumentHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

/**
 * One hazard ticket, opened from the hazard ticket list: an existing ticket (Session's selected
 * ticket UID) is shown read-only with its attachments; with an empty UID a new ticket is entered
 * with its photos and saved.
 */
public class HazardTicketKioskDetails extends StaffBaseTab implements IStatisticPage {

    /**
     * The nil UUID. It is compared with Session's selected ticket UID and set on new tickets and
     * picked attachments. A selected UID equal to it, or null, makes the page treat the ticket as
     * new.
     */
    private static final UUID EMPTY_UID = new UUID(0, 0);

    /**
     * Steps run by RefreshOrder. Each step's async callback calls RefreshOrder with the next step,
     * so an existing ticket goes INITLAISE, LOAD_TICKET, LOAD_ATTACHMENTS, COMPLETED, and a new
     * one goes INITLAISE, COMPLETED.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_TICKET,
        LOAD_ATTACHMENTS,
        COMPLETED
    }

    /**
     * Last step handed to RefreshOrder, which switches on it. It holds COMPLETED until Initialize
     * starts the sequence.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    HumanresourceHazardTicketKioskDetailBinding binding;
    DocumentHelper documentHelper;
    /**
     * Created in BindingControls. It reads HazardAttachmentsSource directly, so each change to
     * that list here is followed by notifyDataSetChanged.
     */
    HazardAttachmentAdapter attachmentAdapter;

    /**
     * The ticket being shown or edited. SetHazardTicket replaces the whole object with the loaded
     * one; the watchers and listeners read this field on every event, so they write into whichever
     * object is current.
     */
    public HazardTicket SelectedHazardTicket = new HazardTicket();
    /**
     * Loaded attachments first, then picked ones in picking order. UploadPhotos finds picked
     * photos by counting back from the end of this list.
     */
    public ObservableArrayList<HazardAttachment> HazardAttachmentsSource = new ObservableArrayList<HazardAttachment>();
    // Photos picked for a new ticket, uploaded once the ticket is saved
    public ArrayList<String> PickedPhotoPaths = new ArrayList<String>();
    /**
     * Five items with values "1" to "5", filled in BindingControls for the consequence spinner.
     * The likelihood list below is built the same way.
     */
    public ArrayList<LabelAndValue> ConsequenceItemsSource = new ArrayList<LabelAndValue>();
    public ArrayList<LabelAndValue> LikelihoodItemsSource = new ArrayList<LabelAndValue>();

    /**
     * Starts true and is recomputed in the INITLAISE step from Session's selected ticket UID.
     */
    public ObservableBoolean IsNewHazard = new ObservableBoolean(true);
    public ObservableBoolean HasHazardAttachment = new ObservableBoolean(false);
    /**
     * True while one attachment is shown enlarged. ShowAttachment sets it, and a tap on the
     * enlarged image clears it.
     */
    public ObservableBoolean ShowExtendedImage = new ObservableBoolean(false);
    /**
     * Filled only from a loaded ticket in SetHazardTicket. Typed edits go the other way, through
     * onChangeHazardTicketTitle into SelectedHazardTicket, not into this field.
     */
    public ObservableField<String> HazardTicketTitle = new ObservableField<String>("");
    public ObservableField<String> HazardTicketDetails = new ObservableField<String>("");

    /**
     * Copies the whole title into SelectedHazardTicket after each edit. cmdSave's blank-title
     * check reads that copy.
     */
    public TextWatcher onChangeHazardTicketTitle = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            SelectedHazardTicket.hazardTicketTitle = s.toString();
        }
    };

    /**
     * Copies the details text into hazardTicketBody. SaveHazardTicket sends an empty string when
     * the body was never set.
     */
    public TextWatcher onChangeHazardTicketDetails = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            SelectedHazardTicket.hazardTicketBody = s.toString();
        }
    };

    /**
     * Stores the picked item's value ("1" to "5", as built in BindingControls) as the consequence
     * number. Position 0 gives 1.
     */
    public MaterialSpinner.OnItemSelectedListener<LabelAndValue> onChangeSelectedHazardConsequence = new MaterialSpinner.OnItemSelectedListener<LabelAndValue>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, LabelAndValue item) {
            SelectedHazardTicket.hazardTicketConsequence = Integer.parseInt(item.Value);
        }
    };

    /**
     * Same mapping for likelihood. Picking "Possible", the third item with value "3", sets
     * hazardTicketLikelihood to 3.
     */
    public MaterialSpinner.OnItemSelectedListener<LabelAndValue> onChangeSelectedLikelihood = new MaterialSpinner.OnItemSelectedListener<LabelAndValue>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, LabelAndValue item) {
            SelectedHazardTicket.hazardTicketLikelihood = Integer.parseInt(item.Value);
        }
    };

    public void cmdBack(View view) {
        onBackPressed();
    }

    public void cmdCancel(View view) {
        onBackPressed();
    }

    /**
     * Opens the photo picker. The chosen image returns through onActivityResult, possibly after a
     * crop screen, and ends in AddPickedPhoto.
     */
    public void cmdAddPhoto(View view) {
        documentHelper.goToChooseOnePhoto();
    }

    /**
     * Only a title that is non-blank after trimming is required. Consequence and likelihood
     * already default to 1 and the details may be empty. A title of spaces alone shows the message
     * and sends nothing.
     */
    public void cmdSave(View view) {
        if (SelectedHazardTicket.hazardTicketTitle == null || SelectedHazardTicket.hazardTicketTitle.trim().length() == 0) {
            showMessage("Save Hazard", "Please enter the hazard title.");
            return;
        }
        SaveHazardTicket();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created for StaffBaseTab. This page itself shows progress through progressBarLayout.
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.humanresource_hazard_ticket_kiosk_detail);
        // Setting the activity as the layout's variable lets the layout reach the public fields,
        // watchers and cmd methods.
        binding.setHazardTicketKioskDetails(this);

        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        progressBarLayout = binding.progressBarLayout;
        // progressBarLayout must be ready before Initialize, which shows it at once for an
        // existing ticket.
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        documentHelper = new DocumentHelper(this);

        // BindingControls must run before Initialize. The adapter and the five-item spinner lists
        // must exist before a loaded ticket is applied, because SetHazardTicket checks the
        // ticket's values against those list sizes.
        BindingControls();
        Initialize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that match neither DocumentHelper check are ignored. A match on the crop check
        // opens the crop screen; a match on the pick check hands the image path to AddPickedPhoto,
        // which returns at once on null.
        if (documentHelper.shouldHandleImageCrop(requestCode, resultCode, data)) {
            documentHelper.goToCropImage(data);
        } else if (documentHelper.shouldHandleImagePick(requestCode, resultCode, data)) {
            AddPickedPhoto(documentHelper.getFirstImageOrNull(data));
        }
    }

    public void BindingControls() {
        attachmentAdapter = new HazardAttachmentAdapter();
        // Horizontal, so the thumbnails sit in a single row.
        binding.reViewHazardKioskAttachments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.reViewHazardKioskAttachments.setAdapter(attachmentAdapter);

        // Tapping the enlarged photo closes it
        binding.imHazardExtendedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowExtendedImage.set(false);
            }
        });

        // Labels run from lowest to highest, and value i + 1 sits at position i. SetHazardTicket
        // relies on that to select an item by its value minus one.
        String[] strConsequences = {"Insignificant", "Minor", "Moderate", "Major", "Catastrophic"};
        String[] strLikelihoods = {"Rare", "Unlikely", "Possible", "Likely", "Almost Certain"};
        // Both label arrays have five entries, so the bound of 5 adds each label once to each
        // list.
        for (int i = 0; i < 5; i++) {
            LabelAndValue consequence = new LabelAndValue();
            consequence.Label = strConsequences[i];
            consequence.Value = String.valueOf(i + 1);
            ConsequenceItemsSource.add(consequence);

            LabelAndValue likelihood = new LabelAndValue();
            likelihood.Label = strLikelihoods[i];
            likelihood.Value = String.valueOf(i + 1);
            LikelihoodItemsSource.add(likelihood);
        }
        binding.spHazardKioskConsequenceCombo.setItems(ConsequenceItemsSource);
        binding.spHazardKioskLikelihoodCombo.setItems(LikelihoodItemsSource);
    }

    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Each case either finishes or starts a request whose callback calls RefreshOrder with the
     * next step, so the steps run in order across several main-thread callbacks. If a cloud call
     * fails, HazardCloudTask hides the progress bar and shows the error instead of calling back,
     * which ends the chain.
     */
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        _nRefreshOrder = nRefreshOrder;
        switch (_nRefreshOrder) {
            case INITLAISE:
                UUID guidTicketUID = Session.SelectedHazardTicketUserDetailsUID;
                // A null or nil UID in Session means the page opened to enter a new ticket.
                IsNewHazard.set(guidTicketUID == null || guidTicketUID.equals(EMPTY_UID));
                if (IsNewHazard.get()) {
                    // A new ticket starts at the lowest consequence and likelihood, as the spinners show
                    SelectedHazardTicket.hazardTicketUID = EMPTY_UID;
                    // Matches the first spinner entries, which carry value 1.
                    SelectedHazardTicket.hazardTicketConsequence = 1;
                    SelectedHazardTicket.hazardTicketLikelihood = 1;
                    // The event date is the moment the page opened. SaveHazardTicket later formats
                    // it to whole seconds.
                    SelectedHazardTicket.hazardTicketEventDate = DateTime.now();
                    // Without navigation details the manager stays null, and SaveHazardTicket then
                    // sends an empty string.
                    SelectedHazardTicket.hazardTicketManagerUniqueID = Session.NavigationDetails != null ? Session.NavigationDetails.guidSelectedManagerUIDDefault : null;
                    RefreshOrder(REFRESH_ORDER.COMPLETED);
                } else {
                    progressBarLayout.setProgressText("Loading, please wait...");
                    // Shown here and hidden at COMPLETED, or by HazardCloudTask when a request
                    // fails.
                    progressBarLayout.showProgressBar();
                    RefreshOrder(REFRESH_ORDER.LOAD_TICKET);
                }
                break;
            case LOAD_TICKET:
                JSONObject body = new JSONObject();
                // If a key fails to go in, the error is only printed and the request is still sent
                // with the keys already added.
                try {
                    body.put("strSession", Session.SessionID);
                    body.put("clone", 1);
                    body.put("strHazardTicketUID", Session.SelectedHazardTicketUserDetailsUID.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new HazardCloudTask(body, new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        // SetHazardTicket replaces SelectedHazardTicket. LOAD_ATTACHMENTS must
                        // therefore come after it, so its query uses the loaded ticket's UID.
                        SetHazardTicket(gson().fromJson(strJson, HazardTicket.class));
                        RefreshOrder(REFRESH_ORDER.LOAD_ATTACHMENTS);
                    }
                }).execute(ApiBase.API_HumanResources_HazardTicketQueryPost());
                break;
            case LOAD_ATTACHMENTS:
                // A GET with the parameters in the URL. HazardCloudTask is given a null body,
                // which selects GET.
                String strUrl = ApiBase.API_HumanResources_HazardAttachmentsQuery() + "strSession=" + Session.SessionID
                        + "&clone=1&guidHazardTicketUID=" + SelectedHazardTicket.hazardTicketUID;
                new HazardCloudTask(null, new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        // A JSON null reply gives a null list, handled like an empty one. The old
                        // contents are cleared first, so a reload does not duplicate entries.
                        ArrayList<HazardAttachment> attachments = gson().fromJson(strJson, new TypeToken<ArrayList<HazardAttachment>>() {
                        }.getType());
                        HazardAttachmentsSource.clear();
                        if (attachments != null) {
                            HazardAttachmentsSource.addAll(attachments);
                        }
                        HasHazardAttachment.set(HazardAttachmentsSource.size() > 0);
                        attachmentAdapter.notifyDataSetChanged();
                        RefreshOrder(REFRESH_ORDER.COMPLETED);
                    }
                }).execute(strUrl);
                break;
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                break;
        }
    }

    public void SetHazardTicket(HazardTicket hazardTicket) {
        // Title and details go to the observable fields for display.
        SelectedHazardTicket = hazardTicket;
        HazardTicketTitle.set(hazardTicket.hazardTicketTitle);
        HazardTicketDetails.set(hazardTicket.hazardTicketBody);
        // Spinner positions are the values 1 to 5 less one
        if (hazardTicket.hazardTicketConsequence >= 1 && hazardTicket.hazardTicketConsequence <= ConsequenceItemsSource.size()) {
            binding.spHazardKioskConsequenceCombo.setSelectedIndex(hazardTicket.hazardTicketConsequence - 1);
        }
        if (hazardTicket.hazardTicketLikelihood >= 1 && hazardTicket.hazardTicketLikelihood <= LikelihoodItemsSource.size()) {
            binding.spHazardKioskLikelihoodCombo.setSelectedIndex(hazardTicket.hazardTicketLikelihood - 1);
        }
    }

    /**
     * Reads the whole file into memory and keeps the raw bytes as the attachment's thumbnail; both
     * the row thumbnail and the upload use these bytes. The attachment and its path are added only
     * after the read succeeds, so a failed read leaves both lists unchanged and in step.
     */
    public void AddPickedPhoto(String strPath) {
        if (strPath == null) {
            return;
        }
        try {
            File file = new File(strPath);
            // The file length is cast to int to size the buffer for the single read.
            byte[] btPhoto = new byte[(int) file.length()];
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.read(btPhoto);
            inputStream.close();

            HazardAttachment attachment = new HazardAttachment();
            // Picked photos have no server UID yet, so they carry the nil UID.
            attachment.hazardAttachmentUID = EMPTY_UID;
            attachment.hazardAttachmentFilename = file.getName();
            attachment.hazardAttachmentThumbnail = btPhoto;
            HazardAttachmentsSource.add(attachment);
            // The path list is appended in step with the attachment list. UploadPhotos counts on
            // both having the same picked entries in the same order.
            PickedPhotoPaths.add(strPath);
            HasHazardAttachment.set(true);
            attachmentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Add Photo", "The picked photo could not be read.");
        }
    }

    /**
     * Posts the ticket fields, parses the reply as a HazardTicket, keeps its UID on
     * SelectedHazardTicket and starts UploadPhotos at index 0. With no picked photos, UploadPhotos
     * hides the progress bar and closes the page straight away.
     */
    public void SaveHazardTicket() {
        JSONObject body = new JSONObject();
        try {
            body.put("strSession", Session.SessionID);
            body.put("clone", 1);
            // A new ticket sends the nil UID here.
            body.put("strHazardTicketUID", SelectedHazardTicket.hazardTicketUID.toString());
            body.put("strHazardTicketTitle", SelectedHazardTicket.hazardTicketTitle);
            body.put("strHazardTicketBody", SelectedHazardTicket.hazardTicketBody == null ? "" : SelectedHazardTicket.hazardTicketBody);
            body.put("nHazardTicketConsequence", SelectedHazardTicket.hazardTicketConsequence);
            body.put("nHazardTicketLikelihood", SelectedHazardTicket.hazardTicketLikelihood);
            // Sent with no zone or milliseconds, as 24-hour time; for example 2:05:09 pm becomes
            // T14:05:09.
            body.put("dtHazardTicketEventDate", SelectedHazardTicket.hazardTicketEventDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")));
            // A null manager is sent as an empty string, as is a null body above.
            body.put("strHazardTicketManagerUniqueID", SelectedHazardTicket.hazardTicketManagerUniqueID == null ? "" : SelectedHazardTicket.hazardTicketManagerUniqueID.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressBarLayout.setProgressText("Saving, please wait...");
        // The bar stays up through every upload. UploadPhotos hides it when it closes the page,
        // and HazardCloudTask hides it on an error.
        progressBarLayout.showProgressBar();
        new HazardCloudTask(body, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                HazardTicket savedTicket = gson().fromJson(strJson, HazardTicket.class);
                SelectedHazardTicket.hazardTicketUID = savedTicket.hazardTicketUID;
                UploadPhotos(savedTicket.hazardTicketUID, 0);
            }
        }).execute(ApiBase.API_HumanResources_HazardTicketSave());
    }

    /**
     * Uploads the picked photos one after another, then closes the page.
     */
    public void UploadPhotos(final UUID guidHazardTicketUID, final int nIndex) {
        // Each successful upload calls back with nIndex + 1, so photos go up one at a time in
        // picking order. An error stops the chain, and the remaining photos are not sent.
        if (nIndex >= PickedPhotoPaths.size()) {
            progressBarLayout.hideProgressBar();
            finish();
            return;
        }
        // Picked photos are the last PickedPhotoPaths.size() entries of the list. For example,
        // with one loaded attachment and two picked (size 3), nIndex 0 maps to entry 1 and nIndex
        // 1 to entry 2.
        HazardAttachment attachment = HazardAttachmentsSource.get(HazardAttachmentsSource.size() - PickedPhotoPaths.size() + nIndex);
        JSONObject body = new JSONObject();
        try {
            body.put("strSession", Session.SessionID);
            body.put("clone", 1);
            body.put("strHazardTicketUID", guidHazardTicketUID.toString());
            body.put("strFilename", attachment.hazardAttachmentFilename);
            // The bytes read from the picked file are sent as one Base64 line; NO_WRAP leaves out
            // the line breaks the encoder would add otherwise.
            body.put("strDocument", Base64.encodeToString(attachment.hazardAttachmentThumbnail, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressBarLayout.setProgressText("Uploading, please wait...");
        new HazardCloudTask(body, new OnCloudResult() {
            @Override
            public void onResult(String strJson) {
                UploadPhotos(guidHazardTicketUID, nIndex + 1);
            }
        }).execute(ApiBase.API_HumanResources_HazardAttachmentUpload());
    }

    public void ShowAttachment(HazardAttachment attachment) {
        // Attachments without bytes are ignored. The bytes are decoded at full size for the
        // enlarged view.
        if (attachment.hazardAttachmentThumbnail == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(attachment.hazardAttachmentThumbnail, 0, attachment.hazardAttachmentThumbnail.length);
        binding.imHazardExtendedImage.setImageBitmap(bitmap);
        ShowExtendedImage.set(true);
    }

    private Gson gson() {
        // Builds a new Gson on each call, with the project's adapters registered for DateTime and
        // byte arrays. Ticket and attachment replies are parsed through it.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        return builder.create();
    }

    private void showMessage(String strTitle, String strMessage) {
        // A dialog that cannot be dismissed except by its single OK button, which only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(strTitle);
        builder.setMessage(strMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        DialogUtils.showDialog(builder.create());
    }

    /**
     * The attachments as thumbnails in a row; a tap shows the photo enlarged.
     */
    public class HazardAttachmentAdapter extends RecyclerView.Adapter<HazardAttachmentAdapter.ViewHolder> {

        /**
         * The row view is the ImageView itself; no layout is inflated.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            ViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Square cells sized from a dimension resource. CENTER_CROP fills each square and cuts
            // off the edges of non-square photos.
            int nSize = getResources().getDimensionPixelSize(R.dimen.hr_hazard_attachment_size);
            ImageView imageView = new ImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(nSize, nSize);
            // Margins here are raw pixels, not dp.
            params.setMargins(4, 4, 4, 4);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final HazardAttachment attachment = HazardAttachmentsSource.get(position);
            // Thumbnail bytes are decoded on every bind. Items without bytes show the placeholder.
            if (attachment.hazardAttachmentThumbnail != null) {
                holder.imageView.setImageBitmap(BitmapFactory.decodeByteArray(attachment.hazardAttachmentThumbnail, 0, attachment.hazardAttachmentThumbnail.length));
            } else {
                holder.imageView.setImageResource(R.drawable.hr_attachment_placeholder);
            }
            // A new listener is set on each bind, so a recycled view opens the attachment it now
            // shows.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowAttachment(attachment);
                }
            });
        }

        @Override
        public int getItemCount() {
            return HazardAttachmentsSource.size();
        }
    }

    /**
     * Called on the main thread with the reply's JSON, only when the request succeeded. If it
     * throws, onPostExecute catches the exception.
     */
    interface OnCloudResult {
        void onResult(String strJson);
    }

    /**
     * GET (no body) or POST (a JSON body) to the cloud API; the reply's JSON goes to the result on
     * the main thread, an error to a message.
     */
    public class HazardCloudTask extends AsyncTask<String, Void, Boolean> {
        private final JSONObject body;
        private final OnCloudResult onResult;
        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask runs the two in that
         * order.
         */
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strJson = "";

        HazardCloudTask(JSONObject body, OnCloudResult onResult) {
            this.body = body;
            this.onResult = onResult;
        }

        /**
         * Uses only qry[0] as the URL. A body makes the request a POST, written as the bytes from
         * CharsetUtil; without one it is a GET opened with connect. A status other than 200, an
         * error object in the reply, or any exception returns false with strErrorMessage set.
         * Success keeps the reply text in strJson. The connection is closed in every case.
         */
        protected Boolean doInBackground(String... qry) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = (body != null ? RallanexUrlConnectionFactory.httpPost() : RallanexUrlConnectionFactory.httpGet()).getUrlConnection(qry[0]);
                if (body != null) {
                    DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                    os.write(CharsetUtil.convertJsonObjectToBytes(body));
                    os.flush();
                    os.close();
                } else {
                    urlConnection.connect();
                }
                if (urlConnection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));
                // The reply is read once. Its StrJsonObject serves as the error JSON when
                // IsErrorObject is set and as the result JSON otherwise.
                CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                if (checkIsErrorObject.IsErrorObject) {
                    try {
                        ExceptionFromCloudApi = gson().fromJson(checkIsErrorObject.StrJsonObject, ErrorCloudApi.class);
                    } catch (Exception ex) {
                        ExceptionFromCloudApi = new ErrorCloudApi();
                        ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                        ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
                    }
                    strErrorMessage = ExceptionFromCloudApi.message;
                    return false;
                }
                strJson = checkIsErrorObject.StrJsonObject;
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        /**
         * Runs on the main thread. On failure it hides the progress bar and shows strErrorMessage.
         * On success it calls the callback; if that throws, for example on JSON of an unexpected
         * shape, it hides the bar and shows a fixed message. Success leaves the bar alone, so a
         * chained step keeps it showing.
         */
        protected void onPostExecute(Boolean bSuccess) {
            if (bSuccess) {
                try {
                    onResult.onResult(strJson);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    progressBarLayout.hideProgressBar();
                    showMessage("Error!", "There was a problem loading the data from server");
                }
            } else {
                progressBarLayout.hideProgressBar();
                showMessage("Error!", strErrorMessage);
            }
        }
    }

    @Override
    public String getPageName() {
        // Logged as the page-view event in onCreate.
        return "pg_hazard_ticket_kiosk_details";
    }
}
