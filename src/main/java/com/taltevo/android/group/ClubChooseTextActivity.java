package com.taltevo.android.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Picks one of the fixed choices a guild club asks for: the registered capital (type 0) or the
 * industry (type 1). The choice goes back as the extra KEY_TEXT.
 */
public class ClubChooseTextActivity extends BaseFragmentActivity {

    public static final String KEY_TEXT = StringFog.decrypt("");
    private static final String ARG_TITLE = "club_choose_title";
    private static final String ARG_TYPE = "club_choose_type";
    private static final String ARG_SELECTED = "club_choose_selected";

    public static void actionActivityForResult(Activity activity, String title, int type, String selected, int requestCode) {
        Intent intent = new Intent(activity, ClubChooseTextActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_TYPE, type);
        intent.putExtra(ARG_SELECTED, selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_choose_text);
        setTitle(getIntent().getStringExtra(ARG_TITLE));
        final String[] choices = getResources().getStringArray(getIntent().getIntExtra(ARG_TYPE, 0) == 0
                ? R.array.club_capital_choices : R.array.club_industry_choices);
        ListView list = findViewById(R.id.list_view);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, choices));
        String selected = getIntent().getStringExtra(ARG_SELECTED);
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].equals(selected)) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(KEY_TEXT, choices[position]);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
