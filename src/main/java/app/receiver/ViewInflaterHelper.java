package app.receiver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Constructor;

/**
 * Creates compat widgets and instantiates views by class name, caching their constructors.
 */
public class ViewInflaterHelper {
    /**
     * createViewByName finds only views with a public constructor taking exactly (Context,
     * AttributeSet).
     */
    public static final Class[] constructorSignature = {Context.class, AttributeSet.class};
    public static final int[] onClickAttrs = {android.R.attr.onClick};
    public static final int[] accessibilityHeadingAttrs = {
            android.R.attr.accessibilityHeading
    };
    public static final int[] accessibilityPaneTitleAttrs = {
            android.R.attr.accessibilityPaneTitle
    };
    public static final int[] screenReaderFocusableAttrs = {
            android.R.attr.screenReaderFocusable
    };
    public static final String[] widgetPackagePrefixes = {
            "android.widget.",
            "android.view.",
            "android.webkit."
    };

    /**
     * Static, so it is shared by all instances. It is keyed by name without the prefix, so the
     * same name under another prefix reuses the first cached constructor.
     */
    public static final SimpleArrayMap constructorCache = new SimpleArrayMap();
    /**
     * Passed unchanged to newInstance; its two slots supply the Context and AttributeSet.
     */
    public final Object[] constructorArgs = new Object[2];

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public AppCompatSpinner createSpinner(Context context, AttributeSet attrs) {
        return new AppCompatSpinner(context, attrs, 2130968739);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new AppCompatCheckBox(context, attributeSet, 2130968767);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new AppCompatRadioButton(context, attributeSet);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    /**
     * Instantiate a view by class name, optionally prepending a package prefix.
     *
     * @param name The class name (or partial package path) of the view to be instantiated.
     * @param prefix An optional prefix for the name (the name will be prepended with this value).
     * @return The newly instantiated view, or null.
     */
    public final View createViewByName(Context context, String name, String prefix) {
        Constructor constructor = (Constructor) constructorCache.getOrDefault(name, null);
        try {
            if (constructor == null) {
                String str = prefix != null ? (prefix + name) : name;
                // 使用类加载器，根据绝对路径 Class 对象.
                ClassLoader loader = context.getClassLoader();
                // false defers static initialization until the first instance. asSubclass throws
                // for non-View classes, and that path returns null.
                Class<? extends View> clazz = Class.forName(str, false, loader).asSubclass(View.class);
                // 直接找构造函数
                constructor = clazz.getConstructor(constructorSignature);
                // 加入缓存表
                constructorCache.put(name, constructor);
            }
            constructor.setAccessible(true);
            // Any failure returns null. Failed names are never cached, so each retry repeats the
            // class lookup.
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            // 注意这里吞了错误，name 名称错误返回 null.
            return null;
        }
    }
}
