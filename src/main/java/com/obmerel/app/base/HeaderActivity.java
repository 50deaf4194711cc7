/*
 * Wraps every subclass screen in a shared header layout with a toolbar, a title TextView, and
 * clickable left and right areas. initViewDataBinding installs activity_header, fills the toolbar
 * fields through setToolbar, inflates the subclass layout into the content frame, binds it, and
 * builds the view model from the second generic type argument. The public setters then adjust the
 * title, left and right areas. Any left setter makes the left area visible and hides the back
 * arrow; right setters only make the right area visible. Most setters null-check their view and do
 * nothing before initViewDataBinding has run, but showAppBarLayout, showToolbar and
 * setToolbarTitle do not.
 */
package com.obmerel.app.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mvvm.BaseViewModel;
import com.obmerel.app.R;
import com.obmerel.app.databinding.ActivityHeaderBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity标题栏Header设置组合封装
 */
public abstract class HeaderActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {

    /**
     * Written by setRightLongClick and read nowhere else in this class.
     */
    private View.OnLongClickListener mLongClickListener;

    /**
     * Header views looked up by setToolbar. replaceToolbarView re-points only title and
     * rightContainer, so the other view fields keep referring to the views of the toolbar that was
     * removed.
     */
    private TextView title;
    private TextView leftTitle;
    private TextView rightTitle;
    private ImageView rightImage;
    private FrameLayout leftContainer;
    private FrameLayout rightContainer;
    private AppBarLayout appBarLayout;
    protected Toolbar toolbar;

    /***
     * 显示|隐藏标题栏容器
     * @param isVisible
     */
    public void showAppBarLayout(boolean isVisible) {
        // appBarLayout is assigned in initViewDataBinding, so calling this earlier throws a
        // NullPointerException.
        appBarLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The order matters: the header layout must be set before setToolbar can search appBarLayout,
     * and the content must be bound before the view model can be attached to the binding.
     */
    @Override
    protected void initViewDataBinding(Bundle savedInstanceState) {
        super.initViewDataBinding(savedInstanceState);
        ActivityHeaderBinding headerBinding = DataBindingUtil.setContentView(this, R.layout.activity_header);
        FrameLayout contentFrameLayout = headerBinding.contentFrameLayout;
        appBarLayout = headerBinding.appBarLayout;
        setToolbar();
        // No parent is passed, so layout params declared on the content layout's root are not
        // applied when it is inflated. It is then added to the frame with that container's default
        // params.
        View contentView = getLayoutInflater().inflate(initContentView(savedInstanceState), null);
        contentFrameLayout.addView(contentView);
        binding = DataBindingUtil.bind(contentView);
        // bind returns null when the content layout is not a data-binding layout. In that case no
        // view model is created here and no lifecycle observer is added.
        if (binding == null) {
            return;
        }
        // The type arguments are read from the direct superclass only. For a subclass declared as
        // HeaderActivity<ActivityXBinding, XViewModel>, index 1 yields XViewModel. A class that
        // extends such a subclass sees a raw Class, so it falls back to BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        Class<VM> modelClass;
        if (type instanceof ParameterizedType) {
            modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        } else {
            modelClass = (Class<VM>) BaseViewModel.class;
        }
        viewModel = createViewModel(this, modelClass);
        // The variable id comes from the subclass. The view model is set on that variable so the
        // layout's expressions can reach it.
        binding.setVariable(initVariableId(), viewModel);
        //关联ViewModel声明周期
        getLifecycle().addObserver(viewModel);
    }

    /**
     * Delegates unchanged; no menu is inflated here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * android.R.id.home is the back arrow enabled by setDisplayHomeAsUpEnabled. The super result
     * is still returned, so this handler does not mark the item as consumed on its own.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:              //toolbar返回键
                onGoBack(null);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /***
     * 设置toolbar导航(返回键)图标
     * @param drawableRes
     */
    public void setToolbarNavigationIcon(@DrawableRes int drawableRes) {
        // toolbar is null until setToolbar runs, so calls made before initViewDataBinding are
        // ignored.
        if (toolbar != null) {
            toolbar.setNavigationIcon(drawableRes);
        }
    }

    public void setToolbarNavigationIcon(Drawable drawable) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(drawable);
        }
    }

    /***
     * 设置toolbar背景颜色
     * @param colorRes
     */
    public void setToolBarBackground(int colorRes) {
        // colorRes must be a color resource id, not a color int. An unknown id makes
        // ContextCompat.getColor throw; the exception is printed and the background stays as it
        // was.
        try {
            if (toolbar != null)
                toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 显示|隐藏toolbar
     * @param isVisible
     */
    public void showToolbar(boolean isVisible) {
        // Unlike the navigation-icon setters, this has no null check on toolbar.
        toolbar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the header views, routes left and right container clicks to the overridable handlers,
     * and replaces any existing action bar with the toolbar. The toolbar then shows the back arrow
     * but not the action bar's own title, so the title TextView is used instead.
     */
    private void setToolbar() {
        toolbar = appBarLayout.findViewById(R.id.toolbar);
        title = toolbar.findViewById(R.id.title);
        leftContainer = toolbar.findViewById(R.id.left_container);
        leftTitle = toolbar.findViewById(R.id.left_title);
        rightContainer = toolbar.findViewById(R.id.right_container);
        rightTitle = toolbar.findViewById(R.id.right_title);
        rightImage = toolbar.findViewById(R.id.right_image);
        // Only marks the container long-clickable; the listener itself is attached by
        // setRightLongClick.
        rightContainer.setLongClickable(true);
        leftContainer.setOnClickListener(this::onLeftClick);
        rightContainer.setOnClickListener(this::onRightClick);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setSupportActionBar(toolbar);
        // After setSupportActionBar the support action bar is the toolbar, which is why no null
        // check is made here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置返回键样式
        setToolbarNavigationIcon(R.drawable.ic_back_black);
    }

    /***
     * 设置右侧长按事件
     * @param longClickListener
     */
    public void setRightLongClick(View.OnLongClickListener longClickListener) {
        mLongClickListener = longClickListener;
        // A null listener is stored but leaves any listener already on the container in place.
        if (mLongClickListener != null)
            rightContainer.setOnLongClickListener(mLongClickListener);
    }

    /***
     * 替换toolbar展示内容
     * @param view    toolbar新的布局
     * @param newToolbar     重新指定toolbar
     */
    public void replaceToolbarView(View view, Toolbar newToolbar) {
        // Nothing happens when newToolbar is null, and view is then not added either. The title
        // and right container are looked up in newToolbar. The new right container gets no click
        // listener here, and the left fields are not refreshed.
        if (newToolbar != null) {
            if (toolbar != null) {
                // removeView has no effect if the old toolbar is not a direct child of
                // appBarLayout.
                appBarLayout.removeView(toolbar);
            }
            appBarLayout.addView(view, new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            toolbar = newToolbar;
            title = toolbar.findViewById(R.id.title);
            rightContainer = toolbar.findViewById(R.id.right_container);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            //设置返回键样式
            setToolbarNavigationIcon(R.drawable.ic_back_black);
        }
    }

    /***
     * 设置返回键是否可见,如果隐藏则返回事件也被隐藏
     * @param displayHomeAsUp   隐藏|显示
     */
    public void showToolbarBack(boolean displayHomeAsUp) {
        // Hiding the arrow also removes the home item, so onOptionsItemSelected no longer receives
        // android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUp);
        }
    }

    /**
     * Each setTitle variant writes the title TextView and blanks the toolbar's own title. Each
     * setToolbarTitle variant does the reverse, so only one of the two titles holds text at a
     * time.
     */
    public void setTitle(String title) {
        if (this.title != null) {
            this.title.setText(title);
            toolbar.setTitle("");
        }
    }

    /**
     * Unlike setTitle, toolbar is used without a null check.
     */
    public void setToolbarTitle(String title) {
        if (this.title != null) {
            this.title.setText("");
        }
        toolbar.setTitle(title);
    }

    /**
     * Overrides the Activity method without calling super, so the title change stays in the
     * header.
     */
    @Override
    public void setTitle(int titleId) {
        if (this.title != null) {
            this.title.setText(titleId);
            toolbar.setTitle("");
        }
    }

    /**
     * Clears the title TextView first so the text is not shown twice.
     */
    public void setToolbarTitle(int titleId) {
        if (this.title != null) {
            this.title.setText("");
        }
        toolbar.setTitle(titleId);
    }

    /**
     * Same behaviour as setTitle(String), for styled text.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (this.title != null) {
            this.title.setText(title);
            toolbar.setTitle("");
        }
    }

    /**
     * Same behaviour as setToolbarTitle(String), for styled text.
     */
    public void setToolbarTitle(CharSequence title) {
        if (this.title != null) {
            this.title.setText("");
        }
        toolbar.setTitle(title);
    }

    public void setLeftTitleBG(@DrawableRes int resource) {
        if (this.leftTitle != null) {
            // Every left setter also shows the left container, and that turns off the back arrow
            // (see setLeftVisible).
            setLeftVisible(true);
            // Padding is 12dp horizontally and 4dp vertically, converted to pixels. On a density-3
            // screen that is about 36px by 12px, leaving room around the text inside the
            // background.
            leftTitle.setPadding(SmartUtil.dp2px(12), SmartUtil.dp2px(4),
                    SmartUtil.dp2px(12), SmartUtil.dp2px(4));
            this.leftTitle.setBackgroundResource(resource);
        }
    }

    /**
     * Returns silently when leftTitle was not found in the header.
     */
    public void setLeftTitle(String title) {
        if (this.leftTitle != null) {
            setLeftVisible(true);
            this.leftTitle.setText(title);
        }
    }

    public void setLeftTitle(int titleId) {
        if (this.leftTitle != null) {
            setLeftVisible(true);
            this.leftTitle.setText(titleId);
        }
    }

    public void setLeftTitle(CharSequence title) {
        if (this.leftTitle != null) {
            setLeftVisible(true);
            this.leftTitle.setText(title);
        }
    }

    /**
     * color is an already resolved color int; use setLeftTextColorRes for a resource id.
     */
    public void setLeftTextColor(@ColorInt int color) {
        if (this.leftTitle != null) {
            setLeftVisible(true);
            this.leftTitle.setTextColor(color);
        }
    }

    public void setLeftTextColorRes(@ColorRes int colorRes) {
        if (this.leftTitle != null) {
            setLeftVisible(true);
            this.leftTitle.setTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * The arguments are swapped into TextView's (unit, size) order. For example,
     * setLeftTextSize(14, TypedValue.COMPLEX_UNIT_SP) gives 14sp.
     */
    public void setLeftTextSize(int size, int unit) {
        if (this.leftTitle != null) {
            setLeftVisible(true);
            this.leftTitle.setTextSize(unit, size);
        }
    }

    /**
     * Same padding as the left side. It only shows the right container and leaves the back arrow
     * unchanged.
     */
    public void setRightTitleBG(@DrawableRes int resource) {
        if (this.rightTitle != null) {
            setRightVisible(true);
            rightTitle.setPadding(SmartUtil.dp2px(12), SmartUtil.dp2px(4),
                    SmartUtil.dp2px(12), SmartUtil.dp2px(4));
            this.rightTitle.setBackgroundResource(resource);
        }
    }

    /**
     * Each right setter makes the right container visible; it is a no-op once setRightContainer
     * has cleared rightTitle.
     */
    public void setRightTitle(String title) {
        if (this.rightTitle != null) {
            setRightVisible(true);
            this.rightTitle.setText(title);
        }
    }

    public void setRightTitle(int titleId) {
        if (this.rightTitle != null) {
            setRightVisible(true);
            this.rightTitle.setText(titleId);
        }
    }

    public void setRightTitle(CharSequence title) {
        if (this.rightTitle != null) {
            setRightVisible(true);
            this.rightTitle.setText(title);
        }
    }

    public void setRightTextColor(@ColorInt int color) {
        if (this.rightTitle != null) {
            setRightVisible(true);
            this.rightTitle.setTextColor(color);
        }
    }

    public void setRightTextColorRes(@ColorRes int colorRes) {
        if (this.rightTitle != null) {
            setRightVisible(true);
            this.rightTitle.setTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * Takes the same (size, unit) argument order as setLeftTextSize.
     */
    public void setRightTextSize(int size, int unit) {
        if (this.rightTitle != null) {
            setRightVisible(true);
            this.rightTitle.setTextSize(unit, size);
        }
    }

    /**
     * Sets the image as the view background, not its image source, so it stretches to the view's
     * bounds.
     */
    public void setRightImage(@DrawableRes int resource) {
        if (this.rightImage != null) {
            setRightVisible(true);
            this.rightImage.setBackgroundResource(resource);
        }
    }

    /**
     * Replaces whatever the right container held. rightTitle is cleared, so later right-title
     * setters do nothing. The new click listener replaces the one from setToolbar, so onRightClick
     * is no longer called.
     */
    public void setRightContainer(View view) {
        if (rightContainer != null) {
            if (rightContainer.getChildCount() > 0) {
                rightContainer.removeAllViews();
            }
            rightTitle = null;
            this.rightContainer.addView(view);
            setRightVisible(true);
            this.rightContainer.setOnClickListener(v -> {
                //让布局中所有的子View同时具有点击事件
                for (int i = 0; i < rightContainer.getChildCount(); i++) {
                    // performClick fires each child's own listener, so a click anywhere in the
                    // container reaches all of them.
                    rightContainer.getChildAt(i).performClick();
                }
            });
        }
    }

    /***
     * 设置右侧文字与图片间隔距离
     * @param drawablePadding 间距值
     * @param dimensionUnit 单位  TypedValue.COMPLEX_UNIT_DIP
     */
    public void setRightTextDrawablePadding(int drawablePadding, int dimensionUnit) {
        // Nothing happens when rightTitle is null, for example after setRightContainer.
        if (this.rightTitle != null) {
            // The value is converted to pixels and truncated. For example, 8 with COMPLEX_UNIT_DIP
            // on a density of 2.0 gives 16px.
            drawablePadding = (int) TypedValue.applyDimension(dimensionUnit, drawablePadding, getResources().getDisplayMetrics());
            this.rightTitle.setCompoundDrawablePadding(drawablePadding);
        }
    }

    /***
     * 设置右侧文字图片
     * @param resource     图片资源
     * @param drawableGravity  显示位置
     */
    public void setRightTextDrawable(@DrawableRes int resource, Gravity drawableGravity) {
        // Resolves the resource to a drawable and defers to the Drawable overload.
        setRightTextDrawable(ContextCompat.getDrawable(this, resource), drawableGravity);
    }

    /***
     * 设置右侧文字图片
     * @param drawable     图片
     * @param drawableGravity  显示位置
     */
    public void setRightTextDrawable(Drawable drawable, Gravity drawableGravity) {
        // Only the chosen side gets the drawable; the other three sides are cleared. There is no
        // null check: a null rightTitle or null drawableGravity throws a NullPointerException.
        switch (drawableGravity) {
            case left:
                rightTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case top:
                rightTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case right:
                rightTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case bottom:
                rightTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
            default:
                break;
        }
    }

    /***
     * 隐藏|显示left
     * @param visible   true显示，否则隐藏
     */
    public void setLeftVisible(boolean visible) {
        // Ignored until setToolbar has found the left container.
        if (leftContainer != null) {
            leftContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Showing the left side turns the back arrow off; hiding it brings the arrow back.
            showToolbarBack(!visible);
        }
    }

    /***
     * 隐藏|显示right
     * @param visible   true显示，否则隐藏
     */
    public void setRightVisible(boolean visible) {
        // Unlike setLeftVisible, this does not change the back arrow.
        if (rightContainer != null) {
            rightContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /***
     * 点击返回事件
     */
    public void onGoBack(View view) {
        // view is ignored; the method follows the same path as the system back action.
        onBackPressed();
    }

    /***
     * 左侧点击事件，子类按需复写
     * @param view
     */
    public void onLeftClick(View view) {

    }

    /***
     * 右侧点击事件，子类按需复写
     * @param view
     */
    public void onRightClick(View view) {

    }

    /***
     * 文字图片位置
     */
    public enum Gravity {
        /**
         * Passed to setRightTextDrawable to pick the side of the right title that gets the
         * drawable.
         */
        left,
        top,
        right,
        bottom
    }
}
