/*
 * Each layout in a fixed table is inflated through data binding under the app theme. The test
 * checks three things for each one: that it gives the expected binding class, that every view or
 * nested binding field in that class and its generated superclasses is filled, and that the root
 * view maps back to the same binding. Layout ids are looked up by name through reflection on
 * R.layout, so a layout missing from the table's names ends the test with NoSuchFieldException
 * rather than a failed assertion.
 */
package com.valrevex.imech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /** Each mapped layout and the binding class DataBinderMapperImpl gives for it. */
    private static final String[][] MAPPED = {
            {"activity_bearing_search", "PhotoDetailBindingImpl"}, {"activity_comment", "CommentFormBindingImpl"},
            {"activity_factor", "FactorBindingImpl"}, {"activity_invite_friend", "InviteActivityBindingImpl"},
            {"activity_learning_pdf", "PdfViewBindingImpl"}, {"activity_li_computing", "ComputingBindingImpl"},
            {"activity_main", "MainActivityBindingImpl"}, {"activity_my_profile", "ProfileBindingImpl"},
            {"activity_new_contact_us", "MapBindingImpl"}, {"activity_new_login", "VerificationCodeBinding"},
            {"activity_p_weight_computing", "ProductDetailBinding"}, {"activity_product", "PlansBinding"},
            {"activity_table_learning_computing", "MainBinding"}, {"activity_user_zone", "ProfileLayoutBindingImpl"},
            {"activity_vip_subscription", "PlanListLayoutBindingImpl"}, {"activity_wallet", "PriceLayoutBindingImpl"},
            {"bottom_sheet_li", "DetailBindingImpl"}, {"bottom_sheet_profile", "MatPicItemBindingImpl"},
            {"bottom_sheet_units", "CancelSheetBindingImpl"}, {"bottom_sheet_with_rcl", "ListFragmentBindingImpl"},
            {"bottom_sheet_with_rcl_ii", "RecyclerViewBindingImpl"}, {"fragment_computing", "SwipeListBindingImpl"},
            {"fragment_computing_list", "NoDataBinding"}, {"fragment_learning", "LearningListBinding"},
            {"fragment_learning_list", "LearningListAltBinding"}, {"fragment_table_list", "TablesBinding"},
            {"fragment_tables", "SwipeListLayoutBindingImpl"}, {"item_calc_rcl", "ItemTitleBindingImpl"},
            {"item_learning_list_rcl", "ItemBindingImpl"}, {"item_main_pages_rcl", "ImageItemBindingImpl"},
            {"item_material_list_rcl", "DrawerItemBindingImpl"}, {"item_number_detail", "ValueRowBindingImpl"},
            {"item_number_list_rcl", "IconTitleRowBindingImpl"}, {"item_param_in_bottom_sheet_rcl", "TextViewBindingImpl"},
            {"item_plans_rcll", "TitleDescBindingImpl"}, {"item_rating_bar", "ShopRatingBinding"},
            {"item_searched_rcl", "DividerRowBinding"}, {"item_tables_list_rcl", "ShopItemBinding"},
            {"item_vip_list_rcl", "PremiumItemBinding"}, {"layout_no_internet", "CheckNetLayoutBindingImpl"},
            {"pop_up_li_computing", "MaghtaBindingImpl"}, {"pop_up_login", "DialogBindingImpl"},
            {"pop_up_with_rcl", "SearchBindingImpl"},
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        // Wrapping the application context in R.style.AppTheme lets the theme attributes that the
        // layouts refer to resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        for (String[] pair : MAPPED) {
            // getInt(null) reads the static int field that holds the layout's resource id.
            int id = R.layout.class.getField(pair[0]).getInt(null);
            // With a null parent and attachToParent false, the root comes back unattached, so each
            // layout is inflated on its own.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(pair[0], binding);
            // Only simple names are compared, and they must match the table exactly; for example,
            // activity_main must give MainActivityBindingImpl, with no package checked.
            assertEquals(pair[0], pair[1], binding.getClass().getSimpleName());
            // The walk stops before ViewDataBinding, so fields of both the generated binding and
            // any subclass of it are checked, while the library's own fields are not.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only view fields and nested bindings must be set; other fields, such as
                    // bound variables, can be null after inflation.
                    boolean view = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // Static fields belong to the class rather than to this inflated instance, so
                    // they are skipped.
                    if (!view || Modifier.isStatic(field.getModifiers())) continue;
                    // Declared fields of generated classes may be private, so access is opened
                    // before reading.
                    field.setAccessible(true);
                    // The message names the layout and the field, as in layout.field, so a failure
                    // points at the exact view.
                    assertNotNull(pair[0] + "." + field.getName(), field.get(binding));
                }
            }
            // getBinding on the root gives the binding attached to it during inflation; assertSame
            // shows it is this very instance and not a new one.
            assertSame(pair[0], binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }
}
