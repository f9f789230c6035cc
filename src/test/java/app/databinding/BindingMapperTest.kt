/*
 * Inflates layouts through DataBindingUtil under Robolectric to check that each layout maps to its
 * generated binding class and that bound values reach the views. The second test binds a
 * CombineDeliveryViewModel, sets its fields and calls executePendingBindings. It then changes
 * deliveryType and the live type name and expects the track-number row to switch from gone to
 * visible.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.R
import delivery.CombineDeliveryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** DataBindingUtil finds the app's binding classes through the mappers and binds view-model values. */
@RunWith(RobolectricTestRunner::class)
class BindingMapperTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false)

    @Test
    fun sharedListLayoutsInflateToTheirBindings() {
        assertTrue(inflate<ViewDataBinding>(R.layout.refresh_list) is RefreshListBinding)
        // refresh_list_8 has its own binding class; the parent check confirms the list sits
        // directly inside the refresh layout.
        val list8 = inflate<RefreshListBinding8>(R.layout.refresh_list_8)
        assertTrue(list8.recyclerView.parent === list8.refreshLayout)
        assertTrue(inflate<ViewDataBinding>(R.layout.recycler_list) is RecyclerListBinding)
    }

    @Test
    fun combineDeliveryConfirmShowsAddressAndHidesTrackNoWithoutExpress() {
        val binding = inflate<DeliveryConfirmBinding>(R.layout.app_fragment_combine_delivery_confirm)
        // Without a lifecycle owner the binding would not react to the live values set below.
        binding.lifecycleOwner = activity
        val viewModel = CombineDeliveryViewModel(SavedStateHandle())
        binding.setViewModel(viewModel)
        viewModel.deliveryOptions.value = "Shenzhen Road 1"
        // deliveryType is assigned before deliveryTypeName, so the new type is in place when the
        // live name change triggers the rebind.
        viewModel.deliveryType = "0"
        viewModel.deliveryTypeName.value = "No express"
        binding.executePendingBindings()
        // The address line is the fixed label followed by the delivery option value.
        assertEquals("收货地址：Shenzhen Road 1", binding.addressText.text.toString())
        assertEquals(View.GONE, binding.trackNoLayout.visibility)

        viewModel.deliveryType = "1"
        viewModel.deliveryTypeName.value = "Express"
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.trackNoLayout.visibility)
    }
}
