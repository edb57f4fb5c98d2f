/*
 * Fills the plan list from purchaseConfig.buttons and preselects the first plan marked checked. It
 * keeps the buy button title and the bottom agreement in step with the selected plan. The buy
 * button passes the selected plan's id and reconfirm setting to
 * PurchaseActivity.showCountdownOrPurchase.
 */
package app.purchase.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrevio.cam.dr.databinding.FragmentSubscriptionBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.config.PurchaseButton;
import app.config.PurchasePageConfig;
import app.dialog.BaseBindingFragment;
import app.purchase.PurchaseSession;
import app.purchase.plan.SelectableAdapter;

/**
 * The plans of the paywall with the buy button and the agreement text of the chosen plan.
 */
public final class SubscriptionFragment extends BaseBindingFragment<FragmentSubscriptionBinding> {
    public PurchasePageConfig purchaseConfig;
    public PurchaseSession fromSource;

    @Override
    public void setupView(FragmentSubscriptionBinding binding) {
        // A missing config or button list gives an empty list, so nothing is selected and the buy
        // button does nothing.
        List<PurchaseButton> plans = purchaseConfig == null || purchaseConfig.buttons == null
                ? new ArrayList<>() : (List<PurchaseButton>) purchaseConfig.buttons;
        // Defaults to the first plan when none is checked; the break keeps the first checked plan
        // when several are checked.
        int checked = 0;
        for (int i = 0; i < plans.size(); i++) {
            if (plans.get(i).checked) {
                checked = i;
                break;
            }
        }
        SelectableAdapter adapter = new SelectableAdapter(plans, checked) {
            @Override
            public void onSelectionChanged(Object item) {
                showPlan((PurchaseButton) item);
            }
        };
        binding.planList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.planList.setAdapter(adapter);
        binding.buyButton.setOnClickListener(v -> {
            PurchaseButton plan = (PurchaseButton) adapter.selectedItem();
            if (plan != null) {
                ((PurchaseActivity) requireActivity()).showCountdownOrPurchase(plan.id, plan.reconfirm);
            }
        });
        // Applies the title and agreement of the preselected plan right away, before any selection
        // change.
        showPlan((PurchaseButton) adapter.selectedItem());
    }

    private void showPlan(PurchaseButton plan) {
        // Nothing is shown when the binding is null or there is no plan, for example with an empty
        // list.
        if (binding == null || plan == null) {
            return;
        }
        // An empty title keeps the button's current title instead of clearing it.
        if (!TextUtils.isEmpty(plan.buyBtnTitle)) {
            binding.buyButton.setTitle(plan.buyBtnTitle);
        }
        // Reads purchaseConfig without a null check; showPlan is reached only with a plan, and a
        // plan exists only when buttons came from a config.
        boolean agreement = purchaseConfig.showBottomAgreement && !TextUtils.isEmpty(plan.bottomAgreementContent);
        binding.bottomAgreement.setVisibility(agreement ? View.VISIBLE : View.GONE);
        if (agreement) {
            binding.bottomAgreement.setText(plan.bottomAgreementContent);
        }
    }
}
