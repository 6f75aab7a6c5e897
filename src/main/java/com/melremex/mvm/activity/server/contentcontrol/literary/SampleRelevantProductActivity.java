/*
 * Shows whether the work already has a film, a TV series or a game, and lets a reviewer pass or
 * reject this item. Each filled title can be tapped to open its full text in the text-detail
 * screen. Empty titles show a default placeholder and their rows stop responding to taps. Reject
 * sends "03" with the typed reason and pass sends "02" with an empty reason.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;

public class SampleRelevantProductActivity extends BaseAuditLiteraryActivity {

    private EditText mEditReason;
    private TextView mTvHaveMovie;
    private TextView mTvHaveTeleplay;
    private TextView mTvHaveGame;
    private View mLayoutHaveMovie;
    private View mLayoutHaveTeleplay;
    private View mLayoutHaveGame;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_sample_relevant_production, true, title, this);
        mEditReason = (EditText) findViewById(R.id.reason_editText);
        mTvHaveMovie = (TextView) findViewById(R.id.tv_have_movie);
        mTvHaveTeleplay = (TextView) findViewById(R.id.tv_have_teleplay);
        mTvHaveGame = (TextView) findViewById(R.id.tv_have_game);
        mLayoutHaveMovie = findViewById(R.id.layout_have_movie);
        mLayoutHaveTeleplay = findViewById(R.id.layout_have_teleplay);
        mLayoutHaveGame = findViewById(R.id.layout_have_game);
        View reject = findViewById(R.id.reject);
        View pass = findViewById(R.id.pass);
        initListeners(mLayoutHaveMovie, mLayoutHaveTeleplay, mLayoutHaveGame, reject, pass);
    }

    @Override
    protected void initData() {
        // A single placeholder text used for each title that is empty or null.
        String empty = getString(R.string.empty_string_default);

        // A null or empty film name shows the placeholder and disables its row; the TV and game
        // rows below follow the same rule.
        if (!TextUtils.isEmpty(data.getFilmName())) {
            mTvHaveMovie.setText(data.getFilmName());
        } else {
            mTvHaveMovie.setText(empty);
            mLayoutHaveMovie.setClickable(false);
        }
        if (!TextUtils.isEmpty(data.getTvName())) {
            mTvHaveTeleplay.setText(data.getTvName());
        } else {
            mTvHaveTeleplay.setText(empty);
            mLayoutHaveTeleplay.setClickable(false);
        }
        if (!TextUtils.isEmpty(data.getGameName())) {
            mTvHaveGame.setText(data.getGameName());
        } else {
            mTvHaveGame.setText(empty);
            mLayoutHaveGame.setClickable(false);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.reject:
                sample("03", mEditReason.getText().toString());
                break;
            case R.id.pass:
                sample("02", "");
                break;
            case R.id.layout_have_movie:
                // The text passed on is what the row currently displays, which is always a real
                // title because placeholder rows are disabled.
                startTextDetailActivity("已有电影", mTvHaveMovie.getText().toString());
                break;
            case R.id.layout_have_teleplay:
                startTextDetailActivity("已有电视剧", mTvHaveTeleplay.getText().toString());
                break;
            case R.id.layout_have_game:
                startTextDetailActivity("已有游戏", mTvHaveGame.getText().toString());
                break;
        }
    }
}
