package com.taltevo.android.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.SearchConstant;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseSearchActivity extends BaseFragmentActivity implements SearchConstant {

    protected LinearLayout layoutSearch;
    protected TextView tvSearchScope;
    protected EditText editSearch;
    protected View ivClear;
    protected View ivBack;

    protected String keyword;
    protected TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            keyword = s.toString();
            afterKeywordChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);

        initViews();
        setListener();
    }

    @Override
    public void onBackPressed() {
        hideSoftInputFromWindow();

        if (getSupportFragmentManager().getBackStackEntryCount() == 1){
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        if(isFinishing()){
            return;
        }
        super.finish();
        hideSoftInputFromWindow();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            hideSoftInputFromWindow();
            editSearch.clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if(id == R.id.tv_cancel){
                finish();
            } else if (id == R.id.iv_clear) {
                editSearch.setText(null);
                SmileyUtils.showKeyBoard(BaseSearchActivity.this, editSearch);
            } else if (id == R.id.iv_back) {
                onBackPressed();
            }
        }
    };

    private void initViews() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .init();

        layoutSearch = (LinearLayout) findViewById(R.id.layout_search);
        tvSearchScope = findViewById(R.id.tv_search_scope);
        editSearch = findViewById(R.id.edit_search);
        editSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                SmileyUtils.showKeyBoard(BaseSearchActivity.this, editSearch);
            }
        }, 200);

        ivClear = findViewById(R.id.iv_clear);
        ivBack = findViewById(R.id.iv_back);

    }

    private void setListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(mildClickListener);
        ivClear.setOnClickListener(mildClickListener);
        ivBack.setOnClickListener(mildClickListener);
        editSearch.addTextChangedListener(textWatcher);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (keyword != null && !TextUtils.isEmpty(keyword.trim())) {
                        hideSoftInputFromWindow();
                        onActionSearch();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public abstract void onActionSearch();

    public abstract void afterKeywordChanged();

    public void changeLayoutSearch(boolean isBack) {
        ivBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
        tvSearchScope.setVisibility(isBack && !Utils.isNullString(tvSearchScope.getText()) ? View.VISIBLE : View.GONE);
        Transition transition = new ChangeBounds();
        transition.setDuration(200);
        TransitionManager.beginDelayedTransition(layoutSearch, transition);
    }
}
