/*
 * Checks that every layout mapped by the app's generated binder mapper inflates through
 * DataBindingUtil into the same binding class that the mapper builds directly, with every public
 * final instance field filled. It reads R.layout by reflection and keeps only the layouts whose
 * "layout/<name>_0" tag maps back to the same id. Failures go into one list, so a single run
 * reports every broken layout together instead of stopping at the first.
 */
package com.talsavia.ptmobile2.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.rank.RankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout the app's DataBinderMapperImpl maps through DataBindingUtil, as the
 * screens do, and checks that the mapped binding class comes back with all its view slots
 * found (every public final view or included binding of these classes is @NonNull).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithAllSlots() throws Exception {
        DataBinderMapper mapper = new com.talsavia.ptmobile2.DataBinderMapperImpl();
        // fragment_rank's binding calls a binding adapter on the fragment, which passes itself as
        // the component; the other bindings ignore it.
        DataBindingComponent component = new RankFragment();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        // R.layout fields are public static ints, so getInt(null) reads each id without needing an
        // instance.
        for (Field layoutField : R.layout.class.getFields()) {
            int layoutId = layoutField.getInt(null);
            String name = layoutField.getName();
            // A layout counts as mapped only when the mapper resolves its "_0" tag to this exact
            // id, so layouts the mapper does not know are skipped and not counted.
            if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                continue;
            }
            mapped++;
            try {
                // The mapper's own binding for a separately inflated view gives the class that
                // DataBindingUtil must return.
                ViewDataBinding expected = mapper.getDataBinder(
                        component, inflater.inflate(layoutId, null, false), layoutId);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false, component);
                if (binding == null || binding.getClass() != expected.getClass()) {
                    failures.add(name + ": got " + binding + " instead of " + expected.getClass().getName());
                    continue;
                }
                // Walks from the concrete binding class up to, but not including, ViewDataBinding,
                // so the fields of a generated subclass and of its parent are both checked.
                for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                    for (Field slot : type.getDeclaredFields()) {
                        int modifiers = slot.getModifiers();
                        if (Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers)
                                && slot.get(binding) == null) {
                            failures.add(name + ": " + type.getSimpleName() + "." + slot.getName() + " is null");
                        }
                    }
                }
            } catch (Exception | LinkageError e) {
                // LinkageError is caught as well, so a binding class that fails to load is
                // recorded as one failure and the loop goes on to the next layout.
                failures.add(name + ": " + e);
            }
        }
        // The exact count catches a filter that quietly matches fewer layouts; adding or removing
        // a data-bound layout means changing 126.
        assertEquals("layouts mapped", 126, mapped);
        assertTrue(failures.size() + " of " + mapped + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
