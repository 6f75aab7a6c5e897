/*
 * Edits the optional background fields of a fiction submission held in dataRequest: an author
 * introduction, achievements, existing film, TV and game adaptations, and four links. initData
 * copies dataRequest into nine fields. Tapping a row calls startInputActivity with that field's
 * text and a request code, and onActivityResult writes the returned text back into the matching
 * field. Both bottom buttons first copy every field back into dataRequest through checkData, then
 * either save and commit it or pass it on to FictionStoryDescribeActivity.
 */
package com.melremex.mvm.activity.publish.content.literary;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melremex.mvm.R;

public class FictionMoreInfoActivity extends BasePublishContentActivity {
    /**
     * Each code pairs one row in onClick with one field in onActivityResult. The numbers do not
     * follow screen order: 8 and 9 belong to the TV and game rows.
     */
    private static final int REQUEST_CODE_1 = 1;
    private static final int REQUEST_CODE_2 = 2;
    private static final int REQUEST_CODE_3 = 3;
    private static final int REQUEST_CODE_4 = 4;
    private static final int REQUEST_CODE_5 = 5;
    private static final int REQUEST_CODE_6 = 6;
    private static final int REQUEST_CODE_7 = 7;
    private static final int REQUEST_CODE_8 = 8;
    private static final int REQUEST_CODE_9 = 9;
    private static final int REQUEST_CODE_10 = 10;

    private View author_edit_layout;
    private EditText author_edit;
    private View product_author_layout;
    private EditText product_author;
    private View product_movie_layout;
    private EditText product_movie;
    private View product_tv_layout;
    private EditText product_tv;
    private View product_game_layout;
    private EditText product_game;
    private View product_baidu_layout;
    private EditText product_baidu;
    private View product_baidu_other_layout;
    private EditText product_baidu_other;
    private View product_douban_layout;
    private EditText product_douban;
    private View product_weibo_layout;
    private EditText product_weibo;
    /**
     * Bound to R.id.one and R.id.two; onClick treats one as save and two as next.
     */
    private View save;
    private View next;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publis_content_fiction_more_info, true, "更多信息", this);
        author_edit_layout = findViewById(R.id.author_edit_layout);
        product_author_layout = findViewById(R.id.product_author_layout);
        product_movie_layout = findViewById(R.id.product_movie_layout);
        product_tv_layout = findViewById(R.id.product_tv_layout);
        product_game_layout = findViewById(R.id.product_game_layout);
        product_baidu_layout = findViewById(R.id.product_baidu_layout);
        product_baidu_other_layout = findViewById(R.id.product_baidu_other_layout);
        product_douban_layout = findViewById(R.id.product_douban_layout);
        product_weibo_layout = findViewById(R.id.product_weibo_layout);

        author_edit = (EditText) findViewById(R.id.author_edit);
        product_author = (EditText) findViewById(R.id.product_author);
        product_movie = (EditText) findViewById(R.id.product_movie);
        product_tv = (EditText) findViewById(R.id.product_tv);
        product_game = (EditText) findViewById(R.id.product_game);
        product_baidu = (EditText) findViewById(R.id.product_baidu);
        product_baidu_other = (EditText) findViewById(R.id.product_baidu_other_story);
        product_douban = (EditText) findViewById(R.id.product_douban);
        product_weibo = (EditText) findViewById(R.id.product_weibo);

        save = findViewById(R.id.one);
        next = findViewById(R.id.two);
    }

    @Override
    protected void initData() {
        // TextView.setText shows an empty field for a null value, so unset request fields open
        // blank.
        author_edit.setText(dataRequest.getAuthorIntroduction());
        product_author.setText(dataRequest.getAchievement());
        product_movie.setText(dataRequest.getFilmName());
        product_tv.setText(dataRequest.getTvName());
        product_game.setText(dataRequest.getGameName());
        product_baidu.setText(dataRequest.getBaiduIndexUrl());
        product_baidu_other.setText(dataRequest.getBaiduRelevantDateUrl());
        product_douban.setText(dataRequest.getDoubanScoreUrl());
        product_weibo.setText(dataRequest.getWeiboFansNumberUrl());


        // These are the views whose ids onClick(int) switches on; a new row must be passed here
        // and given a case there.
        initListeners(save, next, author_edit_layout, product_author_layout, product_movie_layout, product_tv_layout, product_game_layout, product_baidu_layout, product_baidu_other_layout, product_douban_layout, product_weibo_layout);
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onClick(int id) {
        // Save and next both run checkData first, and since it returns true in every case, both
        // always go on to their action.
        switch (id) {
            case R.id.one:
                //保存
                if (checkData()) {
                    // saveAndCommit receives dataRequest after checkData has copied the current
                    // field values into it.
                    saveAndCommit(dataRequest);
                }
                break;
            case R.id.two:
                //下一步
                if (checkData()) {
                    Intent i = new Intent(FictionMoreInfoActivity.this, FictionStoryDescribeActivity.class);
                    // The request travels under the "data" extra, carrying the values checkData
                    // just copied.
                    i.putExtra("data", dataRequest);
                    startActivity(i);
                }
                break;
            //作者曾获得的成就
            case R.id.product_author_layout:
                // The fourth argument is 500 for the free-text rows and 300 for the link rows; the
                // last argument is the request code that onActivityResult matches.
                startInputActivity(product_author.getText(), "作者曾获得的成就", "曾获得成就编辑", 500, REQUEST_CODE_2);
                break;
            //作者简介
            case R.id.author_edit_layout:
                // The author introduction is the only row passed a null second argument.
                startInputActivity(author_edit.getText(), null, "作者简介编辑", 500, REQUEST_CODE_1);
                break;
            //已有电影作品
            case R.id.product_movie_layout:
                startInputActivity(product_movie.getText(), "已拍摄成的电影作品，如有多个可用“；”隔开", "已有电影作品编辑", 500, REQUEST_CODE_3);
                break;
            //已有电视剧作品
            case R.id.product_tv_layout:
                startInputActivity(product_tv.getText(), "已拍摄成的电视剧作品，如有多个可用“；”隔开", "已有电视剧作品编辑", 500, REQUEST_CODE_8);
                break;
            //已有游戏作品
            case R.id.product_game_layout:
                startInputActivity(product_game.getText(), "已制作成的游戏作品，如有多个可用“；”隔开", "已有游戏作品编辑", 500, REQUEST_CODE_9);
                break;
            //百度指数
            case R.id.product_baidu_layout:
                startInputActivity(product_baidu.getText(), "请填写作品链接", "百度指数编辑", 300, REQUEST_CODE_4);
                break;
            //百度相关报道数量
            case R.id.product_baidu_other_layout:
                startInputActivity(product_baidu_other.getText(), "请填写作品链接", "百度指数编辑", 300, REQUEST_CODE_5);
                break;
            //豆瓣评分
            case R.id.product_douban_layout:
                startInputActivity(product_douban.getText(), "请填写作品链接", "百度指数编辑", 300, REQUEST_CODE_6);
                break;
            //微博粉丝数
            case R.id.product_weibo_layout:
                startInputActivity(product_weibo.getText(), "请填写作品链接", "百度指数编辑", 300, REQUEST_CODE_7);
                break;
        }
    }

    /**
     * Performs no validation and returns true in every case. Its effect is copying the nine fields
     * into dataRequest, which both buttons rely on before using it.
     */
    private boolean checkData() {
        String authorIntroduction = author_edit.getText().toString();
        String achievement = product_author.getText().toString();
        String filmName = product_movie.getText().toString();
        String hasTv = product_tv.getText().toString();
        String hasGame = product_game.getText().toString();
        String baiduIndexUrl = product_baidu.getText().toString();
        String baiduRelevantDateUrl = product_baidu_other.getText().toString();
        String doubanScoreUrl = product_douban.getText().toString();
        String weiboFansNumberUrl = product_weibo.getText().toString();
        dataRequest.setAuthorIntroduction(authorIntroduction);
        dataRequest.setAchievement(achievement);
        dataRequest.setFilmName(filmName);
        dataRequest.setTvName(hasTv);
        dataRequest.setGameName(hasGame);
        dataRequest.setBaiduIndexUrl(baiduIndexUrl);
        dataRequest.setBaiduRelevantDateUrl(baiduRelevantDateUrl);
        dataRequest.setDoubanScoreUrl(doubanScoreUrl);
        dataRequest.setWeiboFansNumberUrl(weiboFansNumberUrl);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the base class before the checks below.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and REQUEST_CODE return before data is read.
        if (resultCode != RESULT_OK || requestCode == REQUEST_CODE) {
            return;
        }
        // Text comes back under "data", the key EditContentActivity uses for its result. Each
        // branch also moves the cursor to the end, so 42 returned characters put it at index 42.
        String result = data.getStringExtra("data");
        if (requestCode == REQUEST_CODE_1) {
            //作者简介
            author_edit.setText(result);
            author_edit.setSelection(result.length());
        } else if (requestCode == REQUEST_CODE_2) {
            product_author.setText(result);
            product_author.setSelection(result.length());
        } else if (requestCode == REQUEST_CODE_3) {
            //已有电影作品
            product_movie.setText(result);
            product_movie.setSelection(result.length());
        } else if (requestCode == REQUEST_CODE_8) {
            //已有电视剧作品
            product_tv.setText(result);
            product_tv.setSelection(result.length());
        } else if (requestCode == REQUEST_CODE_9) {
            //已有游戏作品
            product_game.setText(result);
            product_game.setSelection(result.length());
        } else if (requestCode == REQUEST_CODE_4) {
            //百度指数
            product_baidu.setText(result);
            product_baidu.setSelection(result.length());
        } else if (requestCode == REQUEST_CODE_5) {
            //百度相关报道数量
            product_baidu_other.setText(result);
            product_baidu_other.setSelection(result.length());
        } else if (requestCode == REQUEST_CODE_6) {
            //豆瓣评分
            product_douban.setText(result);
            product_douban.setSelection(result.length());
        } else if (requestCode == REQUEST_CODE_7) {
            //微博粉丝数
            product_weibo.setText(result);
            product_weibo.setSelection(result.length());
        }
    }
}
