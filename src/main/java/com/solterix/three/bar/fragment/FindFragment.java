/*
 * Shows a list built from the parallel titles and icons arrays in a RecyclerView through
 * FindAdapter, and opens BuyCourseActivity when the first row is tapped. initView hides the left
 * header button, sets the header text, prepares the RecyclerView and creates the empty list.
 * initData then fills that list, attaches the adapter and sets the click listener, so it depends
 * on initView having run.
 */
package com.solterix.three.bar.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.FindAdapter;
import com.solterix.three.bar.base.BaseFragment;
import com.solterix.three.bar.bean.FindBean;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecyclerUtils;

public class FindFragment extends BaseFragment{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rec_find)
    RecyclerView reyFind;


    private String[] defaultTitles="".split(" ");
     /**
      * Splitting on spaces makes each space-separated word one row title; icons is read at the
      * same position, so it needs at least as many entries as titles.
      */
     private String[] titles="购买课程".split(" ");
private int [] icons={R.mipmap.user_buy};
private FindAdapter adapter;
    private List<FindBean> findBeans;

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_find,null);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        rlLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText("发现");
        RecyclerUtils.initRecyclerView( context, reyFind, false);
        // The list is created here and filled in initData, so initView has to run before
        // initData.
        findBeans=new ArrayList<>();
    }

    @Override
    public void initData() {
        // Each call appends titles.length rows to findBeans, so running initData again on the same
        // list would repeat them.
        for (int i = 0; i < titles.length; i++) {
            FindBean findBean=new FindBean();
            findBean.setTitle(titles[i]);
            findBean.setIcon(icons[i]);
            findBeans.add(findBean);
        }
        adapter=new FindAdapter(findBeans);
        reyFind.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of titles: row 0 opens the purchase screen, and
                // positions other than 0 and 1 do nothing.
                switch (position){
                    case 0:
                        startActivity(new Intent(getContext(), BuyCourseActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), BuyCourseActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
