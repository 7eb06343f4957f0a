/*
 * Builds views during layout inflation and records which of their attributes point to resources,
 * so that UiModeHelper can apply them to the view. ImageView names become MaskImageView; other
 * names go to the AppCompat delegate when the context is an AppCompatActivity. With a filter set,
 * accepted attributes whose value is a numeric "?" or "@" reference are collected as UiModeAttr,
 * invalidate="true" is kept as a marker, and names listed in uiMode_ignore are dropped. If
 * anything was collected, the view is created if still missing and those attributes are applied.
 * Otherwise only a UiModeView gets the plain apply. One instance is cached behind a soft
 * reference, and each thread reuses its own scratch map.
 */
package com.obribex.uimode.factory;

import android.content.Context;
import android.support.v4.view.LayoutInflaterFactory;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.obribex.uimode.widget.MaskImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.UiModeAttr;
import unnamed.UiModeFilter;
import unnamed.UiModeHelper;
import unnamed.UiModeInit;
import unnamed.UiModeView;
import unnamed.ViewCreator;

public class UiModeInflaterFactory implements LayoutInflaterFactory {


    /**
     * A soft reference lets the cached factory be collected under memory pressure; getInstance
     * then builds a new one.
     */
    private static SoftReference<UiModeInflaterFactory> instance;

    /**
     * Per-thread scratch map of attribute name to UiModeAttr, reused across createView calls on
     * the same thread.
     */
    private static ThreadLocal<Map<String, UiModeAttr>> threadAttrs = new ThreadLocal<>();

    private UiModeFilter filter;


    /**
     * The filter is used only when a new instance is built; while the cached one is alive, later
     * calls get it back with its original filter, whatever filter they pass. There is no locking,
     * so racing threads can each build an instance and the last one stored wins.
     */
    public static UiModeInflaterFactory getInstance(UiModeFilter filter) {
        UiModeInflaterFactory m = null;
        if (instance != null) {
            m = instance.get();
            if (m != null) {
                return m;
            }
        }
        m = new UiModeInflaterFactory(filter);
        instance = new SoftReference<>(m);
        return m;
    }

    private UiModeInflaterFactory(UiModeFilter filter) {
        this.filter = filter;
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        //view 可能为null
        return createView(parent, name, context, attrs);
    }


    private View createView(View parent, String name, Context context, AttributeSet attrs) {

        // Runs on every view creation, before the view is built.
        UiModeInit.init(context);

        /** 创建view */
        View view = null;
        switch (name) {
            case "ImageView":
            case "android.support.v7.widget.AppCompatImageView":
                view = new MaskImageView(context, attrs);
                break;
            default:
                // For any other context the view stays null here; it may still be built by
                // ViewCreator below or be returned as null, which leaves creation to the inflater.
                if (context instanceof AppCompatActivity) {
                    view = ((AppCompatActivity) context).getDelegate().createView(parent, name, context, attrs);
                }
                break;
        }


        Map<String, UiModeAttr> uiModeAttrs = threadAttrs.get();
        if (uiModeAttrs == null) {
            threadAttrs.set((uiModeAttrs = new HashMap<>()));
        }
        // 重用uiModeAttrs
        uiModeAttrs.clear();

        String ignores = null;
        /** 指定过滤器时 */
        if (filter != null) {
            String attrName;
            for (int i = 0, count = attrs.getAttributeCount(); i < count; ++i) {
                attrName = attrs.getAttributeName(i);
                // The uiMode_ignore value is held for later and is never collected itself, even
                // when the filter accepts that name.
                if ("uiMode_ignore".equals(attrName)) {
                    ignores = attrs.getAttributeValue(i);
                    continue;
                }

                if (filter.acceptAttr(attrName)) {
                    // invalidate="true" is stored with a null UiModeAttr as a marker; with any
                    // other value it is parsed like an ordinary attribute.
                    if ("invalidate".equals(attrName) && attrs.getAttributeBooleanValue(i, false)) {
                        uiModeAttrs.put(attrName, null);
                        continue;
                    }

                    String value = attrs.getAttributeValue(i);
                    // 检测是否属性引用，返回有效的resId。
                    int resId = parseAttrRef(value);
                    if (UiModeHelper.isValidRes(resId)) {
                        UiModeAttr uiModeAttr = new UiModeAttr(resId, context);
                        // resId有效，进一步检测resName是否有效。
                        if (filter.acceptAttr(attrName, uiModeAttr.getValue())) {
                            uiModeAttrs.put(attrName, uiModeAttr);
                        }
                    } else if (UiModeHelper.isValidRes((resId = parseResRef(value)))) {
                        // 检测是否资源引用，返回有效的resId。

                        UiModeAttr uiModeAttr = new UiModeAttr(resId, context);
                        // resId有效，进一步检测resName是否有效。
                        if (filter.acceptAttr(attrName, uiModeAttr.getValue())) {
                            uiModeAttrs.put(attrName, uiModeAttr);
                        }
                    }
                }
            }
        }

        // 忽略指定的属性
        if (!TextUtils.isEmpty(ignores)) {
            // For "textColor | background" the split gives "textColor " and " background", which
            // trim to textColor and background and are both removed; empty pieces such as those
            // from "a||b" are skipped.
            String[] ignoredNames = ignores.split("\\|");
            for (String ignored : ignoredNames) {
                ignored = ignored.trim();
                if (!TextUtils.isEmpty(ignored)) {
                    uiModeAttrs.remove(ignored);
                }
            }
        }

        if (!uiModeAttrs.isEmpty()) {
            // clone uiModeAttrs
            Map<String, UiModeAttr> attrsCopy = new HashMap<>(uiModeAttrs);
            // 重用uiModeAttrs
            uiModeAttrs.clear();

            if (view == null) {
                // ViewCreator is the fallback only when attributes were collected and nothing else
                // built the view.
                view = ViewCreator.create(context, name, attrs);
            }
            if (view != null) {
                UiModeHelper.apply(context, view, attrsCopy);
            }
        } else {
            if (view != null) {
                if (view instanceof UiModeView) {
                    UiModeHelper.apply(context, view);
                }
            } else {
                try {
                    // Only fully qualified names resolve here; a short name such as "TextView"
                    // throws, is caught, and the view stays null.
                    Class<?> clazz = Class.forName(name);
                    if (UiModeView.class.isAssignableFrom(clazz)) {
                        view = ViewCreator.create(context, name, attrs);
                        UiModeHelper.apply(context, view);
                    }
                } catch (Exception e) {
                    // nothing
                }
            }
        }
        return view;
    }


    /**
     * 属性引用：去掉？后 R.attr.id
     *
     * @param refId 属性引用 ？12345
     * @return id  R.attr.id 或 0 无效
     */
    private int parseAttrRef(String refId) {
        // "?123" yields 123 only if the filter accepts it; a non-numeric form such as "?attr/x"
        // fails to parse and yields 0, as does any value when no filter is set.
        if (!TextUtils.isEmpty(refId) && refId.startsWith("?")) {
            refId = refId.substring(1, refId.length());
            try {
                int resId = Integer.valueOf(refId);
                if (filter != null && filter.acceptRes(resId)) {
                    return resId;
                }
            } catch (Exception e) {
                // nothing
            }
        }
        return 0;
    }

    /**
     * 资源引用：去掉@后 R.id.id
     *
     * @param refId 资源引用 @12345
     * @return id  R.id.id 或 0 无效
     */
    private int parseResRef(String refId) {
        // "@123" yields 123 with no filter check, unlike parseAttrRef; "@null" or "@string/x" fail
        // to parse and yield 0.
        if (!TextUtils.isEmpty(refId) && refId.startsWith("@")) {
            refId = refId.substring(1, refId.length());
            try {
                return Integer.valueOf(refId);
            } catch (Exception e) {
                // nothing
            }
        }
        return 0;
    }


}
