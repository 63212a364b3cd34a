/*
 * Shows one training item's details, documents and attempt questions on three tabs, filled by a
 * chain of cloud requests. onCreate reads the item's identifiers from the intent extras, wires the
 * lists and tab strip in BindingControls, then starts RefreshOrder. RefreshOrder runs as a step
 * machine: each step starts a TrainingCloudTask whose result callback parses the JSON, fills the
 * observable lists and calls RefreshOrder with the next step. The last step shows the selected tab
 * and hides the progress bar. A failed request or callback hides the progress bar, shows an error
 * dialog and ends the chain at that step.
 */
package com.rallanex.rallanex.humanresource;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.HumanresourceCertTrainingItemDetailsBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.cloudmodel.TrainingMapTemplateDocument;
import com.rallanex.rallanex.model.cloudmodel.TrainingMapTemplateItem;
import com.rallanex.rallanex.model.cloudmodel.TrainingMapUserAttemptQuestionItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.document.DocumentHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * One training item, opened from the training item list: its title and description, its images in
 * the slider (or its video / SCORM page), its documents and links, and the questions of the user's
 * attempt with the attempt's result, on three tabs.
 */
public class CertTrainingItemDetails extends StaffBaseTab implements IStatisticPage {

    /**
     * Steps of the load chain in the order RefreshOrder walks them; INITLAISE resets the page, the
     * three LOAD steps each wait for one request, and COMPLETED ends it.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_TEMPLATE,
        LOAD_DOCUMENTS,
        LOAD_QUESTIONS,
        COMPLETED
    }

    /**
     * Tab indexes; they match the order of the titles given to the tab strip in BindingControls.
     */
    public static final int TAB_DETAILS = 0;
    public static final int TAB_DOCUMENTS = 1;
    public static final int TAB_QUESTIONS = 2;
    /**
     * Lowercase extensions without a dot, compared against documentExtension's output, so ".JPG"
     * and "jpg" both match.
     */
    private static final List<String> IMAGE_TYPES = Arrays.asList("png", "jpg", "jpeg");

    /**
     * The step RefreshOrder is on; it starts at COMPLETED and only changes when RefreshOrder is
     * called.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    HumanresourceCertTrainingItemDetailsBinding binding;
    DocumentHelper documentHelper;

    /**
     * Identifiers from the intent extras, used in the request URLs; they stay empty, and the
     * attempt count zero, when the activity is started without extras.
     */
    String _strTrainingMapNodeUID = "";
    String _strLearningTemplateUID = "";
    String _strTrainingMapUserAttemptsUID = "";
    int _nAttempts = 0;
    String _strAttemptStatus = "";

    /**
     * Set from the first request's reply; it stays null until that reply is parsed.
     */
    public TrainingMapTemplateItem SelectedTrainingMapTemplate;
    public ObservableArrayList<TrainingMapTemplateDocument> DocumentItemsSource = new ObservableArrayList<TrainingMapTemplateDocument>();
    public ObservableArrayList<String> LinkItemsSource = new ObservableArrayList<String>();
    public ObservableArrayList<TrainingMapUserAttemptQuestionItem> QuestionItemsSource = new ObservableArrayList<TrainingMapUserAttemptQuestionItem>();
    /**
     * The tab last shown; COMPLETED shows it again so its empty-list text reflects the loaded
     * data.
     */
    public int SelectedTabIndex = TAB_DETAILS;
    /**
     * Set by ShowTab from the list sizes of the tab being shown.
     */
    public ObservableBoolean ShowNoItemsText = new ObservableBoolean(false);

    DocumentItemsSourceAdapter documentAdapter;
    ArrayAdapter<String> linkAdapter;
    QuestionItemsSourceAdapter questionAdapter;

    public void cmdBack(View view) {
        onBackPressed();
    }

    /**
     * Builds the page and starts loading. The binding must exist before progressBarLayout is taken
     * from it, and BindingControls must run before Initialize, because the load callbacks notify
     * the adapters it creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no extras were passed; the fields then keep their defaults.
        Bundle extras = getIntent().getExtras();

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.humanresource_cert_training_item_details);
        binding.setCertTrainingItemDetails(this);
        // Logs the view under the name returned by getPageName.
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        if (extras != null) {
            _strTrainingMapNodeUID = extras.getString("_trainingMapUserAttemptsTrainingMapUID", "");
            _strLearningTemplateUID = extras.getString("_learningTemplateUID", "");
            _strTrainingMapUserAttemptsUID = extras.getString("_trainingMapUserAttemptsUID", "");
            _nAttempts = extras.getInt("_nAttempts", 0);
            _strAttemptStatus = extras.getString("_attemptStatus", "");
        }

        // The progress bar is set up here because the INITLAISE step shows it at once.
        progressBarLayout = binding.progressBarLayout;
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        documentHelper = new DocumentHelper(this);

        BindingControls();
        Initialize();
    }

    /**
     * Creates the three list adapters over the observable lists, the tap handlers, the web view
     * settings and the tab strip.
     */
    public void BindingControls() {
        documentAdapter = new DocumentItemsSourceAdapter(this, DocumentItemsSource);
        binding.listViewCertTrainingItemDetailsDouments.setAdapter(documentAdapter);
        binding.listViewCertTrainingItemDetailsDouments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The document's URL was built in SetDocuments; the file name comes from
                // documentFileName so it carries an extension.
                TrainingMapTemplateDocument document = DocumentItemsSource.get(position);
                documentHelper.downloadExpenseClaimDocument(document.documentUrl, documentFileName(document));
            }
        });

        linkAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, LinkItemsSource);
        binding.listViewCertTrainingItemDetailsLinks.setAdapter(linkAdapter);
        binding.listViewCertTrainingItemDetailsLinks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped link with whatever app handles a view intent for that URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LinkItemsSource.get(position))));
            }
        });

        questionAdapter = new QuestionItemsSourceAdapter(this, QuestionItemsSource);
        binding.listViewHumanResourceCertTrainingItemDetailQuestions.setAdapter(questionAdapter);

        // JavaScript is on for the SCORM or video page; setting a WebViewClient keeps the page's
        // navigation inside the web view.
        binding.webViewScrom.getSettings().setJavaScriptEnabled(true);
        binding.webViewScrom.setWebViewClient(new WebViewClient());

        // The title order gives index 0 to details, 1 to documents and 2 to questions, matching
        // the TAB constants.
        binding.ntsTop.setTitles(getString(R.string.hr_cert_training_tab_details), getString(R.string.hr_cert_training_tab_documents), getString(R.string.hr_cert_training_tab_questions));
        binding.ntsTop.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {
            }

            @Override
            public void onEndTabSelected(String title, int index) {
                // Only the end of a tab change switches the visible views.
                ShowTab(index);
            }
        });
        binding.ntsTop.setTabIndex(TAB_DETAILS);
    }

    /**
     * Starts the load chain from its first step.
     */
    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Records the step and runs it. The two first steps run at once; each LOAD step returns right
     * after starting its request and resumes from the request's callback, so the chain runs
     * INITLAISE, LOAD_TEMPLATE, LOAD_DOCUMENTS, LOAD_QUESTIONS, COMPLETED.
     */
    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        _nRefreshOrder = nRefreshOrder;
        switch (_nRefreshOrder) {
            // Clearing the lists and the slider first lets the chain run again without doubling
            // the items.
            case INITLAISE:
                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();
                DocumentItemsSource.clear();
                LinkItemsSource.clear();
                QuestionItemsSource.clear();
                binding.imageSliderCertTrainingItemDetails.removeAllSliders();
                // The attempt result comes from the extras, so it can be shown before any request.
                ShowAttemptResult();
                RefreshOrder(REFRESH_ORDER.LOAD_TEMPLATE);
                break;
            case LOAD_TEMPLATE:
                // The template reply fills the title, description, player and links.
                new TrainingCloudTask(new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        // A reply that is not a template, or parses to null, throws here;
                        // onPostExecute catches it, shows an error and the chain stops.
                        SetTrainingMapTemplate(gson().fromJson(strJson, TrainingMapTemplateItem.class));
                        RefreshOrder(REFRESH_ORDER.LOAD_DOCUMENTS);
                    }
                }).execute(ApiBase.API_Learning_TrainingMapTemplateQuery() + "strSession=" + Session.SessionID
                        + "&clone=1&guidTrainingMapTemplateUID=" + _strLearningTemplateUID);
                break;
            case LOAD_DOCUMENTS:
                // The documents reply is a JSON array; each document is given its download URL and
                // added to the list.
                new TrainingCloudTask(new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        SetDocuments((ArrayList<TrainingMapTemplateDocument>) gson().fromJson(strJson, new TypeToken<ArrayList<TrainingMapTemplateDocument>>() {
                        }.getType()));
                        RefreshOrder(REFRESH_ORDER.LOAD_QUESTIONS);
                    }
                }).execute(ApiBase.API_Learning_LoadTrainingMapQuestionDocument() + "strSession=" + Session.SessionID
                        + "&clone=1&guidTrainingMapTemplateUID=" + _strLearningTemplateUID);
                break;
            case LOAD_QUESTIONS:
                new TrainingCloudTask(new OnCloudResult() {
                    @Override
                    public void onResult(String strJson) {
                        // The questions are requested for this attempt and node, not for the
                        // template as the two steps before.
                        ArrayList<TrainingMapUserAttemptQuestionItem> questions = gson().fromJson(strJson, new TypeToken<ArrayList<TrainingMapUserAttemptQuestionItem>>() {
                        }.getType());
                        // A null parse result, as from an empty reply, leaves the questions list
                        // empty and still moves on.
                        if (questions != null) {
                            QuestionItemsSource.addAll(questions);
                        }
                        questionAdapter.notifyDataSetChanged();
                        RefreshOrder(REFRESH_ORDER.COMPLETED);
                    }
                }).execute(ApiBase.API_Learning_TrainingMapUserAttemptQuestionsQuery() + "strSession=" + Session.SessionID
                        + "&clone=1&guidTrainingMapUserAttemptsUID=" + _strTrainingMapUserAttemptsUID
                        + "&guidTrainingMapNodeUID=" + _strTrainingMapNodeUID);
                break;
            case COMPLETED:
                // Shows the tab chosen during loading again so its empty-list text and link header
                // use the loaded counts.
                ShowTab(SelectedTabIndex);
                progressBarLayout.hideProgressBar();
                break;
        }
    }

    /**
     * Fills the header text and decides between the web player and the image slider. A SCORM URL
     * wins over a video URL; when both are blank the slider layout is shown.
     */
    public void SetTrainingMapTemplate(TrainingMapTemplateItem template) {
        SelectedTrainingMapTemplate = template;
        binding.tvCertTrainingItemDetailTitle.setText(template.TrainingMapTemplateName);
        binding.tvCertTrainingItemDetailDescription.setText(template.TrainingMapTemplateDescription);

        // A SCORM course, else a video, plays in the page in place of the image slider
        String strPlayUrl = !isEmpty(template.TrainingMapTemplateSCORMURL) ? template.TrainingMapTemplateSCORMURL : template.TrainingMapTemplateVideoURL;
        if (!isEmpty(strPlayUrl)) {
            binding.certTrainingItemDetailvideoLayout.setVisibility(View.VISIBLE);
            binding.certTrainingItemDetailnonVideoLayout.setVisibility(View.GONE);
            binding.webViewScrom.loadUrl(strPlayUrl);
        } else {
            binding.certTrainingItemDetailvideoLayout.setVisibility(View.GONE);
            binding.certTrainingItemDetailnonVideoLayout.setVisibility(View.VISIBLE);
        }

        // The video URL goes to the links even when it is the one playing. Example: SCORM "s",
        // video "v", website "w" plays "s" and lists "v" then "w".
        if (!isEmpty(template.TrainingMapTemplateVideoURL)) {
            LinkItemsSource.add(template.TrainingMapTemplateVideoURL);
        }
        if (!isEmpty(template.TrainingMapTemplateWebSiteURL)) {
            LinkItemsSource.add(template.TrainingMapTemplateWebSiteURL);
        }
        linkAdapter.notifyDataSetChanged();
    }

    /**
     * Images go to the slider, every document (images too) to the documents list.
     */
    public void SetDocuments(ArrayList<TrainingMapTemplateDocument> documents) {
        // A null list, as from an empty reply, adds nothing; the chain still goes on to the
        // questions.
        if (documents == null) {
            return;
        }
        for (TrainingMapTemplateDocument document : documents) {
            document.documentUrl = ApiBase.API_Learning_TrainingMapTemplateDocumentDownload() + "strSession=" + Session.SessionID
                    + "&clone=1&guidTrainingMapTemplateDocumentUID=" + document.trainingMapTemplateDocumentUID;
            DocumentItemsSource.add(document);
            if (IMAGE_TYPES.contains(documentExtension(document))) {
                new SliderImageTask().execute(document.documentUrl);
            }
        }
        documentAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the attempt status code from the extras into a text with the attempt count; a null
     * status is treated as empty.
     */
    public void ShowAttemptResult() {
        String strResult;
        switch (_strAttemptStatus == null ? "" : _strAttemptStatus) {
            case "A":
                strResult = "Passed";
                break;
            case "F":
                strResult = "Failed";
                break;
            case "S":
                strResult = "Signed off";
                break;
            case "W":
                strResult = "Waiting for marking";
                break;
            // Both "I" and "P" mean the attempt is in progress.
            case "I":
            case "P":
                strResult = "In progress";
                break;
            // Any other code, the empty one included, reads as not started.
            default:
                strResult = "Not started";
        }
        // Example: status "W" with 2 attempts shows "Waiting for marking (attempts: 2)".
        binding.tvCertTrainingItemDetailResult.setText(strResult + " (attempts: " + _nAttempts + ")");
    }

    /**
     * Shows only the views of the chosen tab and sets the empty-list flag for it.
     */
    public void ShowTab(int nIndex) {
        SelectedTabIndex = nIndex;
        binding.tvCertTrainingItemDetailDescription.setVisibility(nIndex == TAB_DETAILS ? View.VISIBLE : View.GONE);
        binding.tabLayoutCertTrainingItemDetails.setVisibility(nIndex == TAB_DOCUMENTS ? View.VISIBLE : View.GONE);
        binding.certTrainingItemDetailResult.setVisibility(nIndex == TAB_QUESTIONS ? View.VISIBLE : View.GONE);
        binding.listViewHumanResourceCertTrainingItemDetailQuestions.setVisibility(nIndex == TAB_QUESTIONS ? View.VISIBLE : View.GONE);
        // The header above the links shows whenever links exist, whichever tab is chosen.
        binding.textView69.setVisibility(LinkItemsSource.size() > 0 ? View.VISIBLE : View.GONE);

        // The documents tab counts as empty only when both documents and links are empty; the
        // details tab never shows the empty text.
        if (nIndex == TAB_DOCUMENTS) {
            ShowNoItemsText.set(DocumentItemsSource.size() == 0 && LinkItemsSource.size() == 0);
        } else if (nIndex == TAB_QUESTIONS) {
            ShowNoItemsText.set(QuestionItemsSource.size() == 0);
        } else {
            ShowNoItemsText.set(false);
        }
    }

    /**
     * Null, empty and whitespace-only strings count as empty.
     */
    private static boolean isEmpty(String strValue) {
        return strValue == null || strValue.trim().length() == 0;
    }

    /**
     * Lowercases the extension and strips one leading dot: ".PDF" gives "pdf", null gives "".
     */
    private static String documentExtension(TrainingMapTemplateDocument document) {
        String strExtension = document.trainingMapTemplateDocumentExt == null ? "" : document.trainingMapTemplateDocumentExt.toLowerCase();
        return strExtension.startsWith(".") ? strExtension.substring(1) : strExtension;
    }

    /**
     * Adds the extension only when the name has no dot and an extension exists. Example: "report"
     * with ".pdf" gives "report.pdf"; "report.pdf" stays; a null name with "pdf" gives ".pdf".
     */
    private static String documentFileName(TrainingMapTemplateDocument document) {
        String strName = document.trainingMapTemplateDocumentFilename == null ? "" : document.trainingMapTemplateDocumentFilename;
        String strExtension = documentExtension(document);
        return (strName.contains(".") || strExtension.length() == 0) ? strName : strName + "." + strExtension;
    }

    /**
     * A new parser per call, with converters for Joda DateTime values and for byte arrays sent as
     * Base64.
     */
    private Gson gson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        return builder.create();
    }

    /**
     * Shows a non-cancelable dialog whose OK button only closes it.
     */
    private void showMessage(String strTitle, String strMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(strTitle);
        builder.setMessage(strMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        DialogUtils.showDialog(builder.create());
    }

    /**
     * The documents by file name; a tap downloads and opens one.
     */
    public class DocumentItemsSourceAdapter extends ArrayAdapter<TrainingMapTemplateDocument> {

        public DocumentItemsSourceAdapter(Context context, ArrayList<TrainingMapTemplateDocument> objects) {
            super(context, android.R.layout.simple_list_item_1, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(documentFileName(getItem(position)));
            return convertView;
        }
    }

    /**
     * The attempt's questions, each with the user's answer, under a header of its marking state.
     */
    public class QuestionItemsSourceAdapter extends ArrayAdapter<TrainingMapUserAttemptQuestionItem> implements StickyListHeadersAdapter {

        private LayoutInflater inflater;

        public QuestionItemsSourceAdapter(Context context, ArrayList<TrainingMapUserAttemptQuestionItem> objects) {
            super(context, R.layout.humanresource_cert_training_item_details_question_item, objects);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.humanresource_cert_training_item_details_question_item, parent, false);
            }
            TrainingMapUserAttemptQuestionItem item = getItem(position);
            ((TextView) convertView.findViewById(R.id.tvCertTrainingQuestionText)).setText((position + 1) + ". " + item.trainingMapUserAttemptQusetionText);
            // An unanswered question shows "Not answered" in place of the answer; a marker's
            // comment, when not blank, goes on a new line below.
            String strAnswer = item.trainingMapUserAttemptQusetionHasAnswered ? "Your answer: " + item.trainingMapUserAttemptQusetionUserAnswer : "Not answered";
            if (!CertTrainingItemDetails.isEmpty(item.trainingMapUserAttemptQusetionComment)) {
                strAnswer = strAnswer + "\n" + item.trainingMapUserAttemptQusetionComment;
            }
            ((TextView) convertView.findViewById(R.id.tvCertTrainingQuestionAnswer)).setText(strAnswer);
            return convertView;
        }

        /**
         * The header text is the same state text that getHeaderId hashes, so rows with the same
         * state get the same id.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.humanresource_cert_training_item_details_question_header, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvCertTrainingQuestionHeader)).setText(questionState(getItem(position)));
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            return questionState(getItem(position)).hashCode();
        }

        /**
         * An unanswered question is "Not answered" whatever its marks. An answered one waits for
         * marking when flagged as waiting or not yet marked; only a marked one is "Correct" or
         * "Incorrect".
         */
        private String questionState(TrainingMapUserAttemptQuestionItem item) {
            if (!item.trainingMapUserAttemptQusetionHasAnswered) {
                return "Not answered";
            }
            if (item.isWaitingMark || !item.trainingMapUserAttemptQusetionIsMarked) {
                return "Waiting for marking";
            }
            return item.trainingMapUserAttemptQusetionIsCorrect ? "Correct" : "Incorrect";
        }
    }

    /**
     * Receives the reply JSON on the main thread; anything it throws is caught by
     * TrainingCloudTask.onPostExecute.
     */
    interface OnCloudResult {
        void onResult(String strJson);
    }

    /**
     * GET from the cloud API; the reply's JSON goes to the result on the main thread, an error to a
     * message.
     */
    public class TrainingCloudTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Holds the step's callback, which runs only when the request succeeds.
         */
        private final OnCloudResult onResult;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strJson = "";

        TrainingCloudTask(OnCloudResult onResult) {
            this.onResult = onResult;
        }

        /**
         * Fetches the URL in qry[0]. A non-200 status, an error object in the reply or any
         * exception sets strErrorMessage and returns false; otherwise the reply text is kept for
         * onPostExecute.
         */
        protected Boolean doInBackground(String... qry) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(qry[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));
                // The reply is read once here; the returned object carries both whether it is an
                // error object and the JSON text.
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
         * Runs on the main thread. On failure it hides the progress bar and shows the error; the
         * chain's next step is never reached, so the page stays at the failed step.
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

    /**
     * Downloads one image document and adds it to the slider.
     */
    public class SliderImageTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Reads the whole body into memory in 8 KB chunks, then decodes it; a non-200 status, an
         * exception or undecodable bytes give null.
         */
        protected Bitmap doInBackground(String... qry) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(qry[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int nRead;
                while ((nRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, nRead);
                }
                byte[] btImage = out.toByteArray();
                return BitmapFactory.decodeByteArray(btImage, 0, btImage.length);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        /**
         * A null bitmap or a closing activity adds nothing; the document still stays in the
         * documents list.
         */
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null || isFinishing()) {
                return;
            }
            // Each loaded image becomes its own center-cropped slide.
            ImageView imageView = new ImageView(CertTrainingItemDetails.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
            binding.imageSliderCertTrainingItemDetails.addSlider(imageView);
        }
    }

    /**
     * The name passed to the page view log in onCreate.
     */
    @Override
    public String getPageName() {
        return "pg_cert_training_item_details";
    }
}
