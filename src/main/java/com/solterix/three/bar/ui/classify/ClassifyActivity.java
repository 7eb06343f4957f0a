/*
 * Runs a course category picker. initData loads the category tree, and onClassifyLoaded makes one
 * ClassifyFragment per first-level category. The fragment factory is chosen by whether the
 * "intentTag" extra is empty. With no tag, the entry whose cid matches AppGlobals.getParentId() is
 * selected first. setupLeftList then keeps the left list and the pager on the same position.
 */
package com.solterix.three.bar.ui.classify;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.ClassifyLeftAdapter;
import com.solterix.three.bar.adapter.FragmentAdapter;
import com.solterix.three.bar.base.BaseFragmentActivity;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.fragment.classify.ClassifyFragment;
import com.solterix.three.bar.view.QkViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppGlobals;
import unnamed.CommonUtils;
import unnamed.RecyclerUtils;
import unnamed.ClassifyPresenter;
import unnamed.NewsNumCallback;

public class ClassifyActivity extends BaseFragmentActivity implements NewsNumCallback
{
    @BindView(R.id.rec_home_left)
    RecyclerView recHomeLeft;
    @BindView(R.id.view_classify)
    QkViewPager viewClassify;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ClassifyPresenter presenter;
    private ClassifyLeftAdapter leftAdapter;
    private FragmentAdapter pagerAdapter;

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Null when the starting Intent has no "intentTag" extra.
     */
    private String intentTag = "";//传递过来的参数标识
    /**
     * Stays 0 when a tag is given or no cid matches.
     */
    private int selectedIndex = 0;//选中position

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_classify;
    }

    @Override
    public void initIntentData()
    {
        intentTag = getIntent().getStringExtra("intentTag");
    }

    @Override
    public void initView()
    {
        tvTitle.setText("切换课程");
        presenter = new ClassifyPresenter(this, this);
        RecyclerUtils.initRecyclerView(this, recHomeLeft, false);
    }

    @Override
    public void initData()
    {
        //分类列表
        presenter.loadClassify(this);
    }

    @Override
    public void onClassifyLoaded(ClassifyBean classifyBean)
    {
        List<ClassifyBean.DataBean.CAT1Bean> leftList = classifyBean.getData().getCAT_1();

        // With no tag, each page gets the category cid and ccode. With a tag, each page gets ccode
        // and the tag, and the current selection is not looked up.
        if (CommonUtils.isEmptyValue(intentTag))
        {
            for (int i = 0; i < leftList.size(); i++)
            {
                // The loop does not stop at a match, so the last match wins. For example, if the
                // parent id equals the cid of entries 1 and 3, selectedIndex ends as 3.
                if (leftList.get(i).getCid() == AppGlobals.getParentId())
                    //遍历得到左边第几个为选中状态
                    selectedIndex = i;

                tabTitles.add("" + i);
                //分类课程的标识
                tabFragments.add(ClassifyFragment.newInstance(leftList.get(i).getCid(), leftList.
                        get(i).getCcode(),classifyBean));
            }
        } else
        {
            //左边全部的数据
            for (int i = 0; i < leftList.size(); i++)
            {
                tabTitles.add("" + i);
                //分类课程的标识
                tabFragments.add(ClassifyFragment.newInstance(leftList.get(i).getCcode(),
                        classifyBean,intentTag));
            }
        }

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewClassify.setAdapter(pagerAdapter);

        // Called after the pager has its adapter, so the setCurrentItem call inside it moves to a
        // page that already exists.
        setupLeftList(classifyBean);

        showContentView();
    }

    private void setupLeftList(ClassifyBean classifyBean)
    {
        leftAdapter = new ClassifyLeftAdapter(classifyBean.getData().getCAT_1());

        // Both the highlight and the page start at selectedIndex before any tap.
        leftAdapter.setSelectedPosition(selectedIndex);
        if (viewClassify != null)
            viewClassify.setCurrentItem(selectedIndex);
        recHomeLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                leftAdapter.setSelectedPosition(position);
                // A tap moves the highlight and the pager to the same index, the same mapping used
                // when the page list was built.
                if (viewClassify != null) viewClassify.setCurrentItem(position);
            }
        });
    }

    @Override
    public void showError()
    {
        showErrorView();
    }

    @Override
    public void showError(String msg)
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @OnClick(R.id.rl_left)
    public void onViewClicked()
    {
        // Closes the screen and returns no result.
        finish();
    }

}
