package com.rallanex.rallanex.staff;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.stickyheaderlist.StickyListHeadersAdapter;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetail;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetailItemSection;
import com.rallanex.rallanex.model.extendeddetails.ExtendedDetailsHistoryItem;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffDetailsComponent extends RelativeLayout {

    public ObservableArrayList<ExtendedDetailItemSection> ExtendedDetailItemSectionItemsSource = new ObservableArrayList<>();

    StaffDetailHistoryRecyclerViewAdapter staffDetailHistoryRecyclerViewAdapter;

    public boolean HasDetailsWaitingApproval = false;

    public boolean IsReadOnly = false;

    public String extDetailTemplateType = "EMP";

    public boolean isCheckFormAccess = false;

    public boolean isForm = false;

    public UUID employeeUid;

    public boolean ShowDeletedHistory = false;

    public boolean EditModeIsModifing = false;

    public ExtendedDetail SelectedExtendedDetail;

    public JSONObject postJSONObject = null;

    public ProgressBarLayout progressBarLayout;

    public String extendedDetailTemplateParentUniqueID;

    /**
     * Rebuilds the details list from scratch by clearing it, then querying either the form
     * endpoint or the employee endpoint. The form endpoint is used when a template parent id is
     * set. employeeUid must be non-null, or building the URL throws.
     */
    public void LoadStaffDetails() {
        if (ExtendedDetailItemSectionItemsSource.size() > 0) {  ExtendedDetailItemSectionItemsSource.clear(); }
        String url  = "";
        if(this.extendedDetailTemplateParentUniqueID != null && extendedDetailTemplateParentUniqueID.length() > 0) {
            url = ApiBase.API_Forms_psg_FormExtendedDetails() +
                    "strSession=" + Session.SessionID +
                    "&strFormUniqueID=" + employeeUid.toString() +
                    "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0 +
                    "&strExtDetailTemplateType=" + extDetailTemplateType +
                    "&strExtendedDetailTemplateGroup=" +
                    "&strExtendedDetailTemplateParentUID=" + this.extendedDetailTemplateParentUniqueID +
                    "&nPageNumber=0" +
                    "&nPageSize=99999" +
                    "&bIsHRSuperUser=" + (Class_Security.SecurityIsHRSuperuser() ? "True" : "False") +
                    "&bIsPayrollProcessor=" + (Class_Security.SecurityIsPayrollProcessor() ? "True" : "False") +
                    "&bIsCHeckFormAccess=" + isCheckFormAccess +
                    "&strSelectedEmployeeUniqueID=" + Session.EmployeeUniqueIDClone0.toString() +
                    "&clone=" + 1;
        }else{
            url = ApiBase.API_ExtendedDetails_psg_ExtendedDetails() +
                    "strSession=" + Session.SessionID +
                    "&strEmployeeUniqueID=" + employeeUid.toString() +
                    "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0 +
                    "&strExtDetailTemplateType=" + "EMP" +
                    "&strExtendedDetailTemplateGroup=" +
                    "&nPageNumber=0" +
                    "&nPageSize=99999" +
                    "&bIsHRSuperUser=" + (Class_Security.SecurityIsHRSuperuser() ? "True" : "False") +
                    "&bIsPayrollProcessor=" + (Class_Security.SecurityIsPayrollProcessor() ? "True" : "False") +
                    "&strFilterText=" +
                    "&strCountryUniqueID=" + new UUID(0L, 0L).toString() +//pass in a zero (0) UID
                    "&clone=" + 1;
        }
        progressBarLayout.setProgressText("Loading staff details...");
        progressBarLayout.showProgressBar();
        final String url2 = url;
        // The query is posted on the main looper 500 ms after the progress bar is shown, rather
        // than started immediately.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                new ExtendedDetailQueryAsync().execute(url2);
            }
        }, 500);
    }

    /**
     * The year 1901 acts as an "unset" marker, checked against 1902 in cmd_EditModeHasChanges.
     */
    public DateTime _dtLastDateEffective = new DateTime(1901, 1, 1, 0, 0);

    /**
     * The effective date is set only on the first change to a detail. Once hasChanges is true,
     * further edits leave the date as it is. Nothing happens when there is no selected detail or
     * the component is read-only.
     */
    public void cmd_EditModeHasChanges(){
        if(SelectedExtendedDetail != null && IsReadOnly == false){
            if(SelectedExtendedDetail.hasChanges == false) {
                //if date tag is not set but editing control, else leave date
                if(UserRoleHelper.isUserRoleEqualAEU()){
                    SelectedExtendedDetail.extendedDetailItemDateEffective = DateTime.now();
                }else if(_dtLastDateEffective.getYear() > (1902) && SelectedExtendedDetail.extendedDetailItemDateEffective.isBefore(_dtLastDateEffective) ){
                    SelectedExtendedDetail.extendedDetailItemDateEffective = _dtLastDateEffective;
                }else{
                    SelectedExtendedDetail.extendedDetailItemDateEffective = DateTime.now();
                }
            }
            this.EditModeIsModifing = true;
            SelectedExtendedDetail.hasChanges = true;
        }
    }

    /**
     * Returns at once if this detail's SQL list is already loaded. Otherwise the selected detail's
     * list source is emptied before the query refills it.
     */
    public void LoadExtDetailSQLList(ExtendedDetail extendedDetail){
        if(extendedDetail.sqlListIsLoaded){
            return ;
        }
        if(SelectedExtendedDetail.extenedDetailListSource != null && SelectedExtendedDetail.extenedDetailListSource.size() > 0){
            SelectedExtendedDetail.extenedDetailListSource.clear();
        }
        final String url = ApiBase.API_ExtendedDetails_ExtendedDetailsSQLListQuery() +
                "strSession=" + Session.SessionID +
                "&strExtendedDetailTemplateUniqueID=" + extendedDetail.extendedDetailTemplateUniqueID +
                "&strExtendedDetailTemplateInternalName=" + extendedDetail.extendedDetailTemplateInternalName +
                "&strEmployeeUniqueID=" + employeeUid.toString() +
                "&strManagerUniqueID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault +
                "&clone=1";

        new ExtendedDetailsSQLListQuery().execute(url);
    }

    /**
     * Posts an approval only when the flags contain a 'Y' and the detail is already waiting
     * approval. HasDetailsWaitingApproval ends up true only when approval is required but the
     * detail is not yet waiting. Every other path clears it.
     */
    public void cmd_EditModeApprove() {
        boolean hasDetails = false;
        if (SelectedExtendedDetail.requiresApproval.contains("Y")) {
            if (SelectedExtendedDetail.isWaitingApproval) {
                final String url = ApiBase.API_ExtendedDetails_ExtendedDetailApproveSelected() +
                        "strSession=" + Session.SessionID +
                        "&clone=1";
                progressBarLayout.setProgressText("Approving, please wait...");
                progressBarLayout.showProgressBar();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The request body is built inside the delayed runnable. It therefore uses
                        // the selected detail as it is 500 ms later, and it is stored in
                        // postJSONObject before the task is executed.
                        postJSONObject = new JSONObject();
                        try {
                            postJSONObject.put("strExtendedDetailUniqueID", SelectedExtendedDetail.extendedDetailItemUniqueID.toString());
                            postJSONObject.put("strManagerUniqueID", Session.ManagerUniqueIDClone0.toString());
                            postJSONObject.put("strExtendedDetailTemplateSwitches", SelectedExtendedDetail.extendedDetailTemplateSwitches);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ExtendedDetailApproveSelected().execute(url);
                    }
                }, 500);
                hasDetails = false;
            } else {
                hasDetails = true;
            }
        } else {
            hasDetails = false;
        }
        this.HasDetailsWaitingApproval = hasDetails;
    }

    /**
     * Applies the approval flags returned for the selected detail, but only when the result id
     * matches that detail's unique id. Results for any other detail are ignored.
     */
    private void SetRequireApprovalFlag(CloudApi_spGeneric resultText) {
        if (SelectedExtendedDetail.extendedDetailItemUniqueID.equals(resultText.id)) {
            SelectedExtendedDetail.requiresApproval = resultText.resultText;
            if (SelectedExtendedDetail.requiresApproval.contains("Y")) {
                // walk trailing 'N' flags from the end and mark the matching sign-off as filled
                for (int y = SelectedExtendedDetail.requiresApproval.length() - 1; y >= 0; y--) {
                    char c = SelectedExtendedDetail.requiresApproval.charAt(y);
                    if (c == 'N') {
                        switch (y) {
                            case 0:
                                if (SelectedExtendedDetail.extendedDetailItemApprovedBy == null) {
                                    SelectedExtendedDetail.extendedDetailItemApprovedBy = "xxx";
                                }
                                break;
                            case 1:
                                if (SelectedExtendedDetail.extendedDetailItemCheckedBy == null) {
                                    SelectedExtendedDetail.extendedDetailItemCheckedBy = "xxx";
                                }
                                break;
                            case 2:
                                if (SelectedExtendedDetail.extendedDetailLastModifiedBy == null) {
                                    SelectedExtendedDetail.extendedDetailLastModifiedBy = "xxx";
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        break;
                    }
                }
                // This only runs when the flags contain a 'Y'. Whether the user is then told that
                // details await approval depends solely on the role check.
                HasDetailsWaitingApproval = UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU();
            }
        }
    }

    /**
     * Forms have no history, so nothing is queried for them. Existing history rows are cleared
     * before the new query. This requires SelectedExtendedDetail and employeeUid to be set.
     */
    private void LoadExtDetailHistory() {
        if (isForm) {
            return;
        }
        if (staffDetailHistoryRecyclerViewAdapter != null && staffDetailHistoryRecyclerViewAdapter.mValues.size() > 0) {
            staffDetailHistoryRecyclerViewAdapter.mValues.clear();
        }
        final String url = ApiBase.API_ExtendedDetails_ExtendedDetailsHistoryQuery() +
                "strSession=" + Session.SessionID +
                "&strExtDetailParentUniqueID=" + employeeUid.toString() +
                "&strExtendedDetailTemplateUniqueID=" + SelectedExtendedDetail.extendedDetailTemplateUniqueID +
                "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0 +
                "&strMode=" + "EMP" +
                "&bShowDeleted=" + this.ShowDeletedHistory +
                "&clone=1";
        new ExtendedDetailsHistoryQuery().execute(url);
    }

    private void SetHistoryView() {
        // Starts the history view with a fresh, empty list. LoadExtDetailHistory later clears and
        // reuses this adapter's list.
        staffDetailHistoryRecyclerViewAdapter = new StaffDetailHistoryRecyclerViewAdapter((Activity) getContext(), new ObservableArrayList<ExtendedDetailsHistoryItem>());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerVieweaveStaffDetailHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(staffDetailHistoryRecyclerViewAdapter);
    }

    private void loadListeners() {

    }

    public void OnClickAdd(){

    }

    /**
     * Adapter for the grouped details list. Each row's sticky header is the item's template group.
     */
    public class StaffDetailsAdapter2 extends ArrayAdapter<ExtendedDetail> implements StickyListHeadersAdapter {

        private LayoutInflater inflater;
        public ArrayList<ExtendedDetail> objects = null;

        public StaffDetailsAdapter2(Context context, int textViewResourceId, ArrayList<ExtendedDetail> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.staff_staff_details_item, null);
            }

            ExtendedDetail obj = objects.get(position);
            // Visibility and colours are reset on every bind because rows are recycled. Otherwise
            // state from a previous item would carry over. A row with showCascading false is still
            // bound but hidden with GONE.
            if (obj != null) {
                convertView.setVisibility(View.VISIBLE);
                if (!obj.showCascading) {
                    convertView.setVisibility(View.GONE);
                }

                LinearLayout tvStaffDetailsItemLayout = (LinearLayout) convertView.findViewById(R.id.tvStaffDetailsItemLayout);
                LinearLayout tvStaffDetailsItemLayout2 = (LinearLayout) convertView.findViewById(R.id.tvStaffDetailsItemLayout2);
                ImageView imIsMandatory = (ImageView) convertView.findViewById(R.id.imIsItemMandatory);
                TextView tvStaffDetailsItemExtendedDetailTemplateName = (TextView) convertView.findViewById(R.id.tvStaffDetailsItemExtendedDetailTemplateName);
                TextView tvStaffDetailsItemExtendedDetailItemValue = (TextView) convertView.findViewById(R.id.tvStaffDetailsItemExtendedDetailItemValue);
                imIsMandatory.setVisibility(View.INVISIBLE);
                tvStaffDetailsItemExtendedDetailItemValue.setVisibility(View.VISIBLE);
                tvStaffDetailsItemLayout.setVisibility(View.VISIBLE);
                tvStaffDetailsItemLayout2.setVisibility(View.GONE);
                // A selected row swaps the first layout for the second.
                if (obj.isSelected) {
                    tvStaffDetailsItemLayout.setVisibility(View.GONE);
                    tvStaffDetailsItemLayout2.setVisibility(View.VISIBLE);
                }

                if (tvStaffDetailsItemExtendedDetailTemplateName != null) {
                    tvStaffDetailsItemExtendedDetailTemplateName.setText(obj.extendedDetailTemplateName);
                    // The mandatory icon is shown only when the switches contain "-MAN-". It stays
                    // invisible otherwise, and also when the template name view is missing.
                    if(obj.extendedDetailTemplateSwitches != null && obj.extendedDetailTemplateSwitches.contains("-MAN-")){
                        imIsMandatory.setVisibility(View.VISIBLE);
                    }
                }
                String strAfter = obj.extendedDetailItemValue;

                if (tvStaffDetailsItemExtendedDetailItemValue != null) {
                    try {
                        // remove guid from value
                        String str = strAfter;
                        // Only values longer than 36 characters are checked. Their last 36
                        // characters are dropped when they parse as a UUID. For example, "Sales"
                        // followed by a 36-character UUID shows as "Sales". A value of exactly 36
                        // characters is kept whole. If the tail does not parse, UUID.fromString
                        // throws, the exception is caught, and the value is shown unchanged.
                        if(str.length() > 36){
                            UUID.fromString(str.substring(str.length() - 36));
                            strAfter = str.substring(0, str.length() - 36);
                            // The stripped value is written back to the item, so later binds and
                            // any save see it without the UUID suffix.
                            obj.extendedDetailItemValue = strAfter;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvStaffDetailsItemExtendedDetailItemValue.setText(strAfter);
                    // For read-only text controls, the template constants are shown in place of
                    // the name, and the value is hidden but keeps its space.
                    if(obj.extendedDetailControlType.toLowerCase().equals("text-readonly")){
                        tvStaffDetailsItemExtendedDetailTemplateName.setText(obj.extendedDetailTemplateConstants);
                        tvStaffDetailsItemExtendedDetailItemValue.setVisibility(View.INVISIBLE);
                    }
                    int colorId = 0;
                    try {
                        // The theme attribute is resolved on Lollipop and later. Older versions
                        // use black.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            TypedValue typedValue = new TypedValue();
                            Resources.Theme theme = this .getContext().getTheme();
                            theme.resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                            colorId = typedValue.data;
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(colorId);
                            tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(colorId);
                        } else {
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(Color.BLACK);
                            tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(Color.BLACK);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Text colour precedence: non-editable rows are grey. Next, rows in the
                    // "Waiting Approval" group or with empty approval flags use the theme colour.
                    // Otherwise the colour comes from the approval flags, and a result of 0 falls
                    // back to the theme colour for the value only.
                    if (!obj.canEdit) {
                        tvStaffDetailsItemExtendedDetailItemValue.setTextColor(Color.GRAY);
                        tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(Color.GRAY);
                    } else if (obj.extendedDetailTemplateGroup.equals("Waiting Approval") || obj.requiresApproval.length() <=0) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            try {
                                TypedValue typedValue = new TypedValue();
                                this.getContext().getTheme().resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                colorId = typedValue.data;
                                tvStaffDetailsItemExtendedDetailItemValue.setTextColor(colorId);
                                tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(colorId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(Color.BLACK);
                            tvStaffDetailsItemExtendedDetailTemplateName.setTextColor(Color.BLACK);
                        }
                    } else {
                        colorId = Converters.ClsConRequiresApprovalTextColor(obj.requiresApproval,"");
                        if (colorId != 0) {
                            tvStaffDetailsItemExtendedDetailItemValue.setTextColor(colorId);
                        } else {
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                try {
                                    TypedValue typedValue = new TypedValue();
                                    this.getContext().getTheme().resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                    colorId = typedValue.data;
                                    tvStaffDetailsItemExtendedDetailItemValue.setTextColor(colorId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tvStaffDetailsItemExtendedDetailItemValue.setTextColor(Color.BLACK);
                            }
                        }
                    }

                }
            }

            convertView.setMinimumHeight(0);

            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            ExtendedDetail obj = objects.get(position);
            if (convertView == null) {
                holder = new HeaderViewHolder();
                // This uses the inflater assigned in getView, so a header can only be created
                // after at least one row has been bound.
                convertView = inflater.inflate(R.layout.staff_staff_details_header, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.tvStaffDetailsHeader);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            String headerText = obj.extendedDetailTemplateGroup;
            holder.text.setText(headerText);
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            ExtendedDetail obj = objects.get(position);
            // Rows whose group names are equal share one header. Distinct names that happen to
            // have the same hash would share one as well.
            return obj.extendedDetailTemplateGroup.hashCode();
        }

        class HeaderViewHolder {
            TextView text;
        }

        class ViewHolder {
            TextView text;
        }

    }

    /**
     * Adapter for the history list. It holds the list it is given, rather than a copy, so clearing
     * that list empties the adapter.
     */
    public class StaffDetailHistoryRecyclerViewAdapter extends RecyclerView.Adapter<StaffDetailHistoryRecyclerViewAdapter.ViewHolder> {

        private ArrayList<ExtendedDetailsHistoryItem> mValues;
        private Context mContext;

        public StaffDetailHistoryRecyclerViewAdapter(Context mContext, ArrayList<ExtendedDetailsHistoryItem> items) {
            this.mContext = mContext;
            this.mValues = items;

        }

        @Override
        public StaffDetailHistoryRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staff_staff_details_history_item, parent, false);
            return new StaffDetailHistoryRecyclerViewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StaffDetailHistoryRecyclerViewAdapter.ViewHolder holder, int position) {
            ExtendedDetailsHistoryItem extendedDetail = mValues.get(position);
            // Visibility is reset on every bind for recycled holders. The comment icon ends up
            // visible for every row.
            holder.imHistoryCommentIcon.setVisibility(View.GONE);
            holder.lLayoutHistoryHeaderColor.setVisibility(View.VISIBLE);
            holder.imHistoryCommentIcon.setVisibility(View.VISIBLE);
            holder.tvHistoryDateEffective.setVisibility(View.VISIBLE);
            holder.tvHistoryColumValue.setVisibility(View.VISIBLE);
            holder.tvHistoryColumLastModified.setVisibility(View.VISIBLE);
            holder.tvHistoryColumCheckedBy.setVisibility(View.VISIBLE);
            holder.tvHistoryColumApprovedBy.setVisibility(View.VISIBLE);
            if (extendedDetail != null) {
                // The current history entry gets one header colour and every other entry gets the
                // other.
                if (extendedDetail.extendedDetailItemIsCurrent) {
                    holder.lLayoutHistoryHeaderColor.setBackgroundColor(getResources().getColor(R.color.guacamole));
                } else {
                    holder.lLayoutHistoryHeaderColor.setBackgroundColor(getResources().getColor(R.color.studio));
                }
                // Any non-empty deleted text adds a "(Deleted)" line under the effective date.
                if (extendedDetail.extendedDetailItemDeletedText != null && extendedDetail.extendedDetailItemDeletedText.length() > 0) {
                    holder.tvHistoryDateEffective.setText(extendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy/MM/dd")) + "\r\n(Deleted)");
                } else {
                    holder.tvHistoryDateEffective.setText(extendedDetail.extendedDetailItemDateEffective.toString(DateTimeFormat.forPattern("yyyy/MM/dd")));
                }

                if (extendedDetail.extendedDetailItemValue != null) {
                    holder.tvHistoryColumValue.setText(extendedDetail.extendedDetailItemValue);
                }
                // Each sign-off column is filled only when both the name and the date are present.
                if (extendedDetail.extendedDetailLastModifiedBy != null && extendedDetail.extendedDetailLastModifiedDate !=null) {
                    holder.tvHistoryColumLastModified.setText(extendedDetail.extendedDetailLastModifiedBy + "\r\n" + extendedDetail.extendedDetailLastModifiedDate.toString(DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss")));
                }
                if (extendedDetail.extendedDetailItemCheckedBy != null && extendedDetail.extendedDetailItemCheckedDate != null) {
                    holder.tvHistoryColumCheckedBy.setText(extendedDetail.extendedDetailItemCheckedBy + "\r\n" + extendedDetail.extendedDetailItemCheckedDate.toString(DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss")));
                }
                if (extendedDetail.extendedDetailItemApprovedBy != null && extendedDetail.extendedDetailItemApprovedDate != null) {
                    holder.tvHistoryColumApprovedBy.setText(extendedDetail.extendedDetailItemApprovedBy + "\r\n" + extendedDetail.extendedDetailItemApprovedDate.toString(DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss")));
                }

            }
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public ExtendedDetailsHistoryItem getValueAt(int position) {
            return mValues.get(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;

            public final LinearLayout lLayoutHistoryHeaderColor;
            public final ImageView imHistoryCommentIcon;
            public final TextView tvHistoryDateEffective;
            public final TextView tvHistoryColumValue;
            public final TextView tvHistoryColumLastModified;
            public final TextView tvHistoryColumCheckedBy;
            public final TextView tvHistoryColumApprovedBy;

            public ViewHolder(View view) {
                super(view);
                mView = view;

                lLayoutHistoryHeaderColor = (LinearLayout) view.findViewById(R.id.lLayoutHistoryHeaderColor);
                imHistoryCommentIcon = (ImageView) view.findViewById(R.id.imHistoryCommentIcon);
                tvHistoryDateEffective = (TextView) view.findViewById(R.id.tvHistoryDateEffective);
                tvHistoryColumValue = (TextView) view.findViewById(R.id.tvHistoryColumValue);
                tvHistoryColumLastModified = (TextView) view.findViewById(R.id.tvHistoryColumLastModified);
                tvHistoryColumCheckedBy = (TextView) view.findViewById(R.id.tvHistoryColumCheckedBy);
                tvHistoryColumApprovedBy = (TextView) view.findViewById(R.id.tvHistoryColumApprovedBy);

            }
        }

        class HeaderViewHolder {
            TextView text;
        }

    }


}
