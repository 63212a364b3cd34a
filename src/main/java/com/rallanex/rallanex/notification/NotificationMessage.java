/*
 * Lists notification messages that were saved as a JSON array under the "RallanexSettings" shared
 * preferences. onCreate picks a theme from "AppTheme", inflates the data-bound layout, logs a page
 * view and calls Initialize, which drives RefreshOrder through its states. INITLAISE clears the
 * list, reads the saved JSON, deletes it and recurses into LOAD_NOTIFICATION_MESSAGE, which binds
 * the list to the ListView through the inner adapter. Because the key is deleted after reading,
 * each saved batch is shown once.
 */
package com.rallanex.rallanex.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.NotificationMessageContentBinding;
import com.rallanex.rallanex.model.classes.NotificationMessageItem;
import com.rallanex.rallanex.signin.SignIn_SignIn;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;

import java.util.ArrayList;

public class NotificationMessage extends AppCompatActivity implements IStatisticPage
{
    NotificationMessageContentBinding binding;
    protected String _strTabName = "";

    /**
     * Starts in COMPLETED with an empty list; onCreate resets both through Initialize.
     */
    public NotificationMessage()
    {
        _nRefreshOrder = REFRESH_ORDER.COMPLETED;
        NotificationMessageItemsSource = new ObservableArrayList<>();
        LoadingMore = false;
    }

    /**
     * Both command methods take a View to fit the click-handler signature and just forward to the
     * cmd_ methods.
     */
    public void cmdBack(View view)
    {
        cmd_Back();
    }

    public void cmdOpenApp(View v)
    {
        cmd_OpenApp();
    }

    //<editor-fold desc="Initialise">
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            // The theme must be set before the layout is inflated further down. LightTheme is used
            // below Lollipop, when there is no "AppTheme" key, when the value is empty, or when
            // anything here throws. A non-empty value other than the three known names skips
            // setTheme, which leaves the activity's declared theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                SharedPreferences preferences = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                if (preferences != null && preferences.contains("AppTheme"))
                {
                    String currentTheme = preferences.getString("AppTheme", "");

                    if (currentTheme != null && currentTheme.length() > 0)
                    {
                        if (currentTheme.equals("ThemeLight"))
                        {
                            setTheme(R.style.LightTheme);
                        }
                        else if (currentTheme.equals("ThemeDark"))
                        {
                            setTheme(R.style.DarkTheme);
                        }
                        else if (currentTheme.equals("ThemeIHG"))
                        {
                            setTheme(R.style.IHGTheme);
                        }
                    }
                    else
                    {
                        setTheme(R.style.LightTheme);
                    }
                }
                else
                {
                    setTheme(R.style.LightTheme);
                }
            }
            else
            {
                setTheme(R.style.LightTheme);
            }
        }
        catch (Exception eX)
        {
            setTheme(R.style.LightTheme);
            eX.printStackTrace();
        }

        // Inflates the layout and returns its generated binding; handing this activity to the
        // binding lets layout expressions reach its public members.
        binding = DataBindingUtil.setContentView(this, R.layout.notification_message_content);

        binding.setNotificationmessage(this);

        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        Initialize();
    }

    public void Initialize()
    {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Stores the requested state, and then each case advances _nRefreshOrder before acting, so a
     * recursive call runs the next step. For example, INITLAISE loads the data and calls itself
     * with LOAD_NOTIFICATION_MESSAGE. That case fills the ListView and leaves the state at
     * PRECOMPLETED without recursing. COMPLETED does nothing.
     */
    public void RefreshOrder(REFRESH_ORDER RefreshOrderValue)
    {
        _nRefreshOrder = RefreshOrderValue;

        switch(_nRefreshOrder)
        {
            case INITLAISE:
                _nRefreshOrder = REFRESH_ORDER.LOAD_NOTIFICATION_MESSAGE;
                // Cleanup nulls the list, so when no saved JSON is found below, the list stays
                // null and SetNotificationMessageList shows nothing.
                CleanupViewModel();

                SharedPreferences preferences = getSharedPreferences("RallanexSettings", MODE_PRIVATE);

                String notificationMessageItemsSource_Saved;

                if (preferences != null && preferences.contains("NotificationMessageItemsSource"))
                {
                    Gson gson = new Gson();

                    notificationMessageItemsSource_Saved = preferences.getString("NotificationMessageItemsSource", "");
                    if (notificationMessageItemsSource_Saved != null && notificationMessageItemsSource_Saved.length() > 0)
                    {
                        // Gson builds a new ObservableArrayList from the stored JSON through the
                        // TypeToken and replaces the field with it; malformed JSON makes fromJson
                        // throw, and this method does not catch it.
                        NotificationMessageItemsSource = gson.fromJson(notificationMessageItemsSource_Saved, new TypeToken<ObservableArrayList<NotificationMessageItem>>(){}.getType());
                    }
                }

                // Removing the key after reading keeps the same messages from loading again on the
                // next INITLAISE unless they are saved anew; apply writes in the background.
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("NotificationMessageItemsSource");
                editor.apply();

                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_NOTIFICATION_MESSAGE:
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                SetNotificationMessageList();
                break;
            case PRECOMPLETED:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the list in place before dropping the reference, so any other holder of that same
     * list also sees it emptied.
     */
    public void CleanupViewModel()
    {
        if(NotificationMessageItemsSource != null)
        {
            NotificationMessageItemsSource.clear();
            NotificationMessageItemsSource = null;
        }

        if (adapter != null)
        {
            adapter = null;
        }
    }
    //</editor-fold>

    //<editor-fold desc="IStatisticPage">
    @Override
    public String getPageName()
    {
        return "pg_notification_message";
    }

    //</editor-fold>

    NotificationMessageAdapter adapter;

    public void cmd_Back()
    {
        this.onBackPressed();
    }

    /**
     * A non-empty Session.InRunningMode goes back to the previous screen; a null or empty value
     * starts SignIn_SignIn instead.
     */
    public void cmd_OpenApp()
    {
        if(Session.InRunningMode != null && !Session.InRunningMode.isEmpty())
        {
            this.onBackPressed();
        }
        else
        {
            startActivity(new Intent(getApplicationContext(), SignIn_SignIn.class));
        }
    }

    public ObservableArrayList<NotificationMessageItem> NotificationMessageItemsSource;

    /**
     * The steps of RefreshOrder in the order they run, ending at COMPLETED.
     */
    public enum REFRESH_ORDER
    {
        INITLAISE,
        LOAD_NOTIFICATION_MESSAGE,
        PRECOMPLETED,
        COMPLETED
    }

    public REFRESH_ORDER _nRefreshOrder;

    public boolean LoadingMore;

    /**
     * Builds an adapter only when at least one item exists; with a null or empty list the ListView
     * is left untouched.
     */
    public void SetNotificationMessageList()
    {
        if (NotificationMessageItemsSource != null && NotificationMessageItemsSource.size() >= 1)
        {
            adapter = new NotificationMessageAdapter(this, R.layout.notification_message_item, NotificationMessageItemsSource);
            ListView listView3 = (ListView) findViewById(R.id.listViewNotificationMessages);
            if (adapter != null)
            {
                listView3.setAdapter(adapter);
            }
        }
    }

    public class NotificationMessageAdapter extends ArrayAdapter<NotificationMessageItem>
    {
        private ArrayList<NotificationMessageItem> objects;

        public NotificationMessageAdapter(Context context, int textViewResourceId, ArrayList<NotificationMessageItem> objects)
        {
            super(context, textViewResourceId, objects);
            // Keeps the same list that was passed to super, so getView indexes the items whose
            // count ArrayAdapter reports.
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View v = convertView;

            // Reuses a recycled row when one is given; otherwise it inflates a new row with no
            // parent, so no root layout params are applied.
            if (v == null)
            {
                @SuppressWarnings("ConstantConditions") LayoutInflater vi = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.notification_message_item, null);
            }

            NotificationMessageItem notificationMessageItem = this.objects.get(position);

            if (notificationMessageItem != null)
            {
                TextView tvNotificationMessageTime = v.findViewById(R.id.tvNotificationMessageTime);
                TextView tvNotificationMessageContent = v.findViewById(R.id.tvNotificationMessageContent);

                if (tvNotificationMessageTime != null)
                {
                    tvNotificationMessageTime.setText(notificationMessageItem.ReceivedTime);
                }

                if (tvNotificationMessageContent != null && notificationMessageItem != null)
                {
                    if(notificationMessageItem.MessageContent != null)
                    {
                        // Html.fromHtml parses the markup and toString keeps only its text, so
                        // tags are dropped and entities decoded, but formatting is lost.
                        tvNotificationMessageContent.setText(Html.fromHtml(notificationMessageItem.MessageContent).toString());
                    }
                }
            }

            return v;
        }
    }
}
