/*
 * Binds the views of the activity_main layout to typed, final public fields, so callers reach each
 * control without their own findViewById calls. A binding is built either through inflate, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a tree that was
 * already inflated. bind looks up every required view by resource id in a fixed order, stops at
 * the first one that is absent, and throws a NullPointerException that names that id. Only when
 * all lookups succeed does it call the private constructor, which just stores the references. The
 * root must be a FrameLayout, and getRoot returns it for the host to display.
 */
package com.cts.hvacbletool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cts.hvacbletool.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one reference per required view plus the root. Instances come only from bind, because the
 * constructor is private, and every field is final and assigned once there, so no reference can be
 * replaced after construction. getRoot fulfils the ViewBinding contract.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and typed as FrameLayout because bind casts the root to that class before
     * construction; callers reach it only through getRoot, never by writing to it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Public, final and marked non-null because bind tests this lookup, like every other lookup,
     * against null before it calls the constructor. Callers therefore never need their own null
     * check on this field or on any other view field in the class.
     */
    @NonNull
    public final Button aboutButton;

    @NonNull
    public final TextView activitySummaryText;

    /**
     * The section containers are typed LinearLayout, so the layout element with this id must be a
     * LinearLayout or a subclass. Any other class makes the assignment in bind throw
     * ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final LinearLayout advancedCommandSection;

    @NonNull
    public final LinearLayout advancedEditorsSection;

    @NonNull
    public final Button applyWifiButton;

    @NonNull
    public final Button checkOtaUpdateButton;

    @NonNull
    public final Button clearStatusButton;

    @NonNull
    public final Button closeEditorButton;

    @NonNull
    public final Button closePortalButton;

    @NonNull
    public final Button closeRegistrationButton;

    @NonNull
    public final Button confirmRegistrationButton;

    @NonNull
    public final Button connectButton;

    /**
     * This is one of three separate connection-state TextViews, together with
     * editorConnectionStateText and registrationConnectionStateText. They are found under
     * different ids and so are different views; setting text on one leaves the other two
     * unchanged.
     */
    @NonNull
    public final TextView connectionStateText;

    @NonNull
    public final EditText customCommandEditText;

    /**
     * Typed ListView, so its rows come from whatever adapter a caller sets. The binding attaches
     * no adapter and no click listener.
     */
    @NonNull
    public final ListView deviceListView;

    @NonNull
    public final LinearLayout diagnosticsActionsSection;

    @NonNull
    public final LinearLayout diagnosticsOutputSection;

    @NonNull
    public final Button disconnectButton;

    /**
     * This is the second of the three connection-state TextViews; it is distinct from
     * connectionStateText and registrationConnectionStateText.
     */
    @NonNull
    public final TextView editorConnectionStateText;

    @NonNull
    public final EditText editorEditText;

    @NonNull
    public final TextView editorMessageText;

    /**
     * The three screen containers do not share a type: editorScreen and portalScreen are
     * LinearLayout, while registrationScreen is a ScrollView. Code that treats the three screens
     * the same way has to stay with the common View API.
     */
    @NonNull
    public final LinearLayout editorScreen;

    @NonNull
    public final TextView editorSelectedDeviceText;

    @NonNull
    public final TextView editorTitleText;

    @NonNull
    public final Button enterSetupPortalButton;

    @NonNull
    public final Button factoryResetButton;

    @NonNull
    public final Button getCalibrationButton;

    @NonNull
    public final Button getDeviceInfoButton;

    @NonNull
    public final Button getStatusTailButton;

    @NonNull
    public final Button instructionsButton;

    @NonNull
    public final Button loadDefaultCalibrationButton;

    /**
     * Exposed as a plain WebView. bind applies no settings and attaches no client or loaded page,
     * so all WebView configuration is left to callers after bind returns.
     */
    @NonNull
    public final WebView localPortalWebView;

    @NonNull
    public final ScrollView mainScrollView;

    @NonNull
    public final Button openDashboardButton;

    @NonNull
    public final Button openLocalPortalButton;

    @NonNull
    public final TextView permissionStateText;

    @NonNull
    public final LinearLayout persistentStatusBar;

    @NonNull
    public final LinearLayout portalScreen;

    @NonNull
    public final TextView portalStatusText;

    /**
     * This type comes from the androidx swiperefreshlayout library, as the import shows, so that
     * library must be available at build and run time. bind attaches no refresh listener.
     */
    @NonNull
    public final SwipeRefreshLayout portalSwipeRefreshLayout;

    @NonNull
    public final TextView portalTitleText;

    @NonNull
    public final Button rebootButton;

    @NonNull
    public final Button reconnectWifiButton;

    @NonNull
    public final Button refreshEditorButton;

    @NonNull
    public final Button refreshRegistrationButton;

    @NonNull
    public final Button refreshRegistrationWifiStatusButton;

    @NonNull
    public final Button refreshWifiStatusButton;

    @NonNull
    public final Button registerDeviceButton;

    @NonNull
    public final EditText registrationBlowMaxEditText;

    @NonNull
    public final EditText registrationCompMaxEditText;

    @NonNull
    public final EditText registrationCondMaxEditText;

    @NonNull
    public final TextView registrationConfirmationResultText;

    /**
     * This is the third connection-state TextView. It is distinct from connectionStateText and
     * editorConnectionStateText, so updating connection state in one place does not reach the
     * others.
     */
    @NonNull
    public final TextView registrationConnectionStateText;

    @NonNull
    public final EditText registrationCustomerAddressEditText;

    @NonNull
    public final EditText registrationCustomerCityEditText;

    @NonNull
    public final EditText registrationCustomerEmailEditText;

    @NonNull
    public final EditText registrationCustomerNameEditText;

    @NonNull
    public final EditText registrationCustomerPhoneEditText;

    @NonNull
    public final EditText registrationCustomerStateEditText;

    @NonNull
    public final TextView registrationDeviceIdText;

    @NonNull
    public final EditText registrationMakeEditText;

    @NonNull
    public final TextView registrationMessageText;

    @NonNull
    public final EditText registrationMfgDateEditText;

    @NonNull
    public final EditText registrationModelEditText;

    @NonNull
    public final EditText registrationNotesEditText;

    @NonNull
    public final EditText registrationPairCodeEditText;

    /**
     * The three registration Spinners are bound as laid out, with no adapter or selection listener
     * set here. Their entries and their selection handling come from the layout or from callers.
     */
    @NonNull
    public final Spinner registrationRefrigerantSpinner;

    /**
     * A ScrollView, unlike the LinearLayout editor and portal screens. A ScrollView hosts a single
     * direct child, so the registration fields sit inside that child rather than directly under
     * this view.
     */
    @NonNull
    public final ScrollView registrationScreen;

    @NonNull
    public final TextView registrationSelectedDeviceText;

    @NonNull
    public final EditText registrationSerialEditText;

    @NonNull
    public final Spinner registrationTimezoneSpinner;

    @NonNull
    public final TextView registrationTitleText;

    @NonNull
    public final Spinner registrationUnitTypeSpinner;

    @NonNull
    public final EditText registrationWifiPasswordEditText;

    @NonNull
    public final EditText registrationWifiSsidEditText;

    @NonNull
    public final TextView registrationWifiStatusText;

    @NonNull
    public final EditText registrationZipEditText;

    @NonNull
    public final TextView responseTextView;

    @NonNull
    public final Button saveEditorButton;

    @NonNull
    public final Button saveRegistrationButton;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final Button scanRegistrationWifiButton;

    @NonNull
    public final Button scanRegistrationWifiForSsidButton;

    @NonNull
    public final Button scanWifiButton;

    /**
     * The five section buttons are MaterialButton rather than plain Button, so callers get
     * Material-specific setters such as setIcon without casting. Their layout elements must be
     * MaterialButton or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButton sectionAdvancedButton;

    @NonNull
    public final TextView sectionDescriptionText;

    @NonNull
    public final MaterialButton sectionDiagnosticsButton;

    @NonNull
    public final MaterialButton sectionServiceButton;

    @NonNull
    public final MaterialButton sectionSetupButton;

    @NonNull
    public final TextView sectionTitleText;

    @NonNull
    public final MaterialButton sectionWifiButton;

    /**
     * This is one of three selected-device TextViews, together with editorSelectedDeviceText and
     * registrationSelectedDeviceText. Each is a separate view with its own text.
     */
    @NonNull
    public final TextView selectedDeviceText;

    @NonNull
    public final Button sendCustomCommandButton;

    @NonNull
    public final TextView serviceActionStatusText;

    @NonNull
    public final LinearLayout serviceToolsSection;

    @NonNull
    public final LinearLayout setupToolsSection;

    @NonNull
    public final TextView statusBarBluetoothText;

    @NonNull
    public final TextView statusBarConnectionText;

    @NonNull
    public final TextView statusBarWifiText;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final Button syncDeviceInfoButton;

    @NonNull
    public final TextView wifiCurrentStatusTextView;

    @NonNull
    public final EditText wifiPasswordEditText;

    @NonNull
    public final EditText wifiSsidEditText;

    @NonNull
    public final LinearLayout wifiToolsSection;

    /**
     * Private, and called only from bind after every lookup has succeeded, so no argument is null
     * when it runs. The parameter order must match the call in bind exactly. Many neighbours share
     * a type, such as the long runs of Button parameters, so swapping two of them would still
     * compile but would wire each field to the other's view.
     */
    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull Button aboutButton,
            @NonNull TextView activitySummaryText, @NonNull LinearLayout advancedCommandSection,
            @NonNull LinearLayout advancedEditorsSection, @NonNull Button applyWifiButton,
            @NonNull Button checkOtaUpdateButton, @NonNull Button clearStatusButton,
            @NonNull Button closeEditorButton, @NonNull Button closePortalButton,
            @NonNull Button closeRegistrationButton, @NonNull Button confirmRegistrationButton,
            @NonNull Button connectButton, @NonNull TextView connectionStateText,
            @NonNull EditText customCommandEditText, @NonNull ListView deviceListView,
            @NonNull LinearLayout diagnosticsActionsSection,
            @NonNull LinearLayout diagnosticsOutputSection, @NonNull Button disconnectButton,
            @NonNull TextView editorConnectionStateText, @NonNull EditText editorEditText,
            @NonNull TextView editorMessageText, @NonNull LinearLayout editorScreen,
            @NonNull TextView editorSelectedDeviceText, @NonNull TextView editorTitleText,
            @NonNull Button enterSetupPortalButton, @NonNull Button factoryResetButton,
            @NonNull Button getCalibrationButton, @NonNull Button getDeviceInfoButton,
            @NonNull Button getStatusTailButton, @NonNull Button instructionsButton,
            @NonNull Button loadDefaultCalibrationButton, @NonNull WebView localPortalWebView,
            @NonNull ScrollView mainScrollView, @NonNull Button openDashboardButton,
            @NonNull Button openLocalPortalButton, @NonNull TextView permissionStateText,
            @NonNull LinearLayout persistentStatusBar, @NonNull LinearLayout portalScreen,
            @NonNull TextView portalStatusText,
            @NonNull SwipeRefreshLayout portalSwipeRefreshLayout, @NonNull TextView portalTitleText,
            @NonNull Button rebootButton, @NonNull Button reconnectWifiButton,
            @NonNull Button refreshEditorButton, @NonNull Button refreshRegistrationButton,
            @NonNull Button refreshRegistrationWifiStatusButton,
            @NonNull Button refreshWifiStatusButton, @NonNull Button registerDeviceButton,
            @NonNull EditText registrationBlowMaxEditText,
            @NonNull EditText registrationCompMaxEditText,
            @NonNull EditText registrationCondMaxEditText,
            @NonNull TextView registrationConfirmationResultText,
            @NonNull TextView registrationConnectionStateText,
            @NonNull EditText registrationCustomerAddressEditText,
            @NonNull EditText registrationCustomerCityEditText,
            @NonNull EditText registrationCustomerEmailEditText,
            @NonNull EditText registrationCustomerNameEditText,
            @NonNull EditText registrationCustomerPhoneEditText,
            @NonNull EditText registrationCustomerStateEditText,
            @NonNull TextView registrationDeviceIdText, @NonNull EditText registrationMakeEditText,
            @NonNull TextView registrationMessageText,
            @NonNull EditText registrationMfgDateEditText,
            @NonNull EditText registrationModelEditText,
            @NonNull EditText registrationNotesEditText,
            @NonNull EditText registrationPairCodeEditText,
            @NonNull Spinner registrationRefrigerantSpinner, @NonNull ScrollView registrationScreen,
            @NonNull TextView registrationSelectedDeviceText,
            @NonNull EditText registrationSerialEditText,
            @NonNull Spinner registrationTimezoneSpinner, @NonNull TextView registrationTitleText,
            @NonNull Spinner registrationUnitTypeSpinner,
            @NonNull EditText registrationWifiPasswordEditText,
            @NonNull EditText registrationWifiSsidEditText,
            @NonNull TextView registrationWifiStatusText,
            @NonNull EditText registrationZipEditText, @NonNull TextView responseTextView,
            @NonNull Button saveEditorButton, @NonNull Button saveRegistrationButton,
            @NonNull Button scanButton, @NonNull Button scanRegistrationWifiButton,
            @NonNull Button scanRegistrationWifiForSsidButton, @NonNull Button scanWifiButton,
            @NonNull MaterialButton sectionAdvancedButton,
            @NonNull TextView sectionDescriptionText,
            @NonNull MaterialButton sectionDiagnosticsButton,
            @NonNull MaterialButton sectionServiceButton,
            @NonNull MaterialButton sectionSetupButton, @NonNull TextView sectionTitleText,
            @NonNull MaterialButton sectionWifiButton, @NonNull TextView selectedDeviceText,
            @NonNull Button sendCustomCommandButton, @NonNull TextView serviceActionStatusText,
            @NonNull LinearLayout serviceToolsSection, @NonNull LinearLayout setupToolsSection,
            @NonNull TextView statusBarBluetoothText, @NonNull TextView statusBarConnectionText,
            @NonNull TextView statusBarWifiText, @NonNull TextView statusTextView,
            @NonNull Button syncDeviceInfoButton, @NonNull TextView wifiCurrentStatusTextView,
            @NonNull EditText wifiPasswordEditText, @NonNull EditText wifiSsidEditText,
            @NonNull LinearLayout wifiToolsSection) {
        // Assignments follow the same alphabetical order as the fields and parameters, which makes
        // a dropped or duplicated line easy to spot. Leaving a final field unassigned would be a
        // compile error, so every field is guaranteed a value.
        this.rootView = rootView;
        this.aboutButton = aboutButton;
        this.activitySummaryText = activitySummaryText;
        this.advancedCommandSection = advancedCommandSection;
        this.advancedEditorsSection = advancedEditorsSection;
        this.applyWifiButton = applyWifiButton;
        this.checkOtaUpdateButton = checkOtaUpdateButton;
        this.clearStatusButton = clearStatusButton;
        this.closeEditorButton = closeEditorButton;
        this.closePortalButton = closePortalButton;
        this.closeRegistrationButton = closeRegistrationButton;
        this.confirmRegistrationButton = confirmRegistrationButton;
        this.connectButton = connectButton;
        this.connectionStateText = connectionStateText;
        this.customCommandEditText = customCommandEditText;
        this.deviceListView = deviceListView;
        this.diagnosticsActionsSection = diagnosticsActionsSection;
        this.diagnosticsOutputSection = diagnosticsOutputSection;
        this.disconnectButton = disconnectButton;
        this.editorConnectionStateText = editorConnectionStateText;
        this.editorEditText = editorEditText;
        this.editorMessageText = editorMessageText;
        this.editorScreen = editorScreen;
        this.editorSelectedDeviceText = editorSelectedDeviceText;
        this.editorTitleText = editorTitleText;
        this.enterSetupPortalButton = enterSetupPortalButton;
        this.factoryResetButton = factoryResetButton;
        this.getCalibrationButton = getCalibrationButton;
        this.getDeviceInfoButton = getDeviceInfoButton;
        this.getStatusTailButton = getStatusTailButton;
        this.instructionsButton = instructionsButton;
        this.loadDefaultCalibrationButton = loadDefaultCalibrationButton;
        this.localPortalWebView = localPortalWebView;
        this.mainScrollView = mainScrollView;
        this.openDashboardButton = openDashboardButton;
        this.openLocalPortalButton = openLocalPortalButton;
        this.permissionStateText = permissionStateText;
        this.persistentStatusBar = persistentStatusBar;
        this.portalScreen = portalScreen;
        this.portalStatusText = portalStatusText;
        this.portalSwipeRefreshLayout = portalSwipeRefreshLayout;
        this.portalTitleText = portalTitleText;
        this.rebootButton = rebootButton;
        this.reconnectWifiButton = reconnectWifiButton;
        this.refreshEditorButton = refreshEditorButton;
        this.refreshRegistrationButton = refreshRegistrationButton;
        this.refreshRegistrationWifiStatusButton = refreshRegistrationWifiStatusButton;
        this.refreshWifiStatusButton = refreshWifiStatusButton;
        this.registerDeviceButton = registerDeviceButton;
        this.registrationBlowMaxEditText = registrationBlowMaxEditText;
        this.registrationCompMaxEditText = registrationCompMaxEditText;
        this.registrationCondMaxEditText = registrationCondMaxEditText;
        this.registrationConfirmationResultText = registrationConfirmationResultText;
        this.registrationConnectionStateText = registrationConnectionStateText;
        this.registrationCustomerAddressEditText = registrationCustomerAddressEditText;
        this.registrationCustomerCityEditText = registrationCustomerCityEditText;
        this.registrationCustomerEmailEditText = registrationCustomerEmailEditText;
        this.registrationCustomerNameEditText = registrationCustomerNameEditText;
        this.registrationCustomerPhoneEditText = registrationCustomerPhoneEditText;
        this.registrationCustomerStateEditText = registrationCustomerStateEditText;
        this.registrationDeviceIdText = registrationDeviceIdText;
        this.registrationMakeEditText = registrationMakeEditText;
        this.registrationMessageText = registrationMessageText;
        this.registrationMfgDateEditText = registrationMfgDateEditText;
        this.registrationModelEditText = registrationModelEditText;
        this.registrationNotesEditText = registrationNotesEditText;
        this.registrationPairCodeEditText = registrationPairCodeEditText;
        this.registrationRefrigerantSpinner = registrationRefrigerantSpinner;
        this.registrationScreen = registrationScreen;
        this.registrationSelectedDeviceText = registrationSelectedDeviceText;
        this.registrationSerialEditText = registrationSerialEditText;
        this.registrationTimezoneSpinner = registrationTimezoneSpinner;
        this.registrationTitleText = registrationTitleText;
        this.registrationUnitTypeSpinner = registrationUnitTypeSpinner;
        this.registrationWifiPasswordEditText = registrationWifiPasswordEditText;
        this.registrationWifiSsidEditText = registrationWifiSsidEditText;
        this.registrationWifiStatusText = registrationWifiStatusText;
        this.registrationZipEditText = registrationZipEditText;
        this.responseTextView = responseTextView;
        this.saveEditorButton = saveEditorButton;
        this.saveRegistrationButton = saveRegistrationButton;
        this.scanButton = scanButton;
        this.scanRegistrationWifiButton = scanRegistrationWifiButton;
        this.scanRegistrationWifiForSsidButton = scanRegistrationWifiForSsidButton;
        this.scanWifiButton = scanWifiButton;
        this.sectionAdvancedButton = sectionAdvancedButton;
        this.sectionDescriptionText = sectionDescriptionText;
        this.sectionDiagnosticsButton = sectionDiagnosticsButton;
        this.sectionServiceButton = sectionServiceButton;
        this.sectionSetupButton = sectionSetupButton;
        this.sectionTitleText = sectionTitleText;
        this.sectionWifiButton = sectionWifiButton;
        this.selectedDeviceText = selectedDeviceText;
        this.sendCustomCommandButton = sendCustomCommandButton;
        this.serviceActionStatusText = serviceActionStatusText;
        this.serviceToolsSection = serviceToolsSection;
        this.setupToolsSection = setupToolsSection;
        this.statusBarBluetoothText = statusBarBluetoothText;
        this.statusBarConnectionText = statusBarConnectionText;
        this.statusBarWifiText = statusBarWifiText;
        this.statusTextView = statusTextView;
        this.syncDeviceInfoButton = syncDeviceInfoButton;
        this.wifiCurrentStatusTextView = wifiCurrentStatusTextView;
        this.wifiPasswordEditText = wifiPasswordEditText;
        this.wifiSsidEditText = wifiSsidEditText;
        this.wifiToolsSection = wifiToolsSection;
    }

    /**
     * Returns the FrameLayout that was passed to bind, the same object on every call. The
     * covariant FrameLayout return type narrows the View declared by ViewBinding, so callers get
     * the concrete type without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for use without a parent: it passes null and false. The root is therefore
     * attached nowhere, and with no parent to generate them from, the root element's layout_
     * attributes are not turned into LayoutParams.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is then called on it. A null parent with true fails with a
     * NullPointerException before bind runs.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. With true,
        // LayoutInflater returns the parent instead of the inflated root, and bind would then
        // search and cast the wrong view. Passing parent here still gives the root LayoutParams
        // suited to that parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Attaching happens before bind. If bind then throws for a missing view, the inflated
            // tree has already been added to parent and stays there.
            parent.addView(root);
        }
        // Takes the inflated root, not the parent, so both inflate overloads end in the same
        // lookup and validation path as a direct bind call.
        return bind(root);
    }

    /**
     * Works on a tree inflated elsewhere as well as on one from inflate. rootView must be a
     * FrameLayout that contains every required id: the lookups search beneath it, and the final
     * step casts it to FrameLayout.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // lookup that failed, which the error message after the block reads. For example, if
        // aboutButton is found but activitySummaryText is not, id equals R.id.activitySummaryText
        // when control leaves the block.
        int id;
        // A labelled block used as a structured jump. A successful run returns from inside it, so
        // the statements after the block run only when some break missingId has fired.
        missingId: {
            id = R.id.aboutButton;
            // findChildViewById is generic, and the view type is inferred from the local variable.
            // A view that has this id but a different class therefore fails with
            // ClassCastException on this assignment rather than taking the missing-view path.
            Button aboutButton = ViewBindings.findChildViewById(rootView, id);
            // Null means no view with this id exists under rootView. Breaking here skips every
            // later lookup, so only the first absent id in this order is ever reported.
            if (aboutButton == null) {
                break missingId;
            }

            // The order of lookups decides only which missing id is reported; when all views are
            // present the result is the same. With two ids missing, the error names the earlier
            // one, and the later one shows up only after the first is restored.
            id = R.id.activitySummaryText;
            TextView activitySummaryText = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryText == null) {
                break missingId;
            }

            // A section container is checked like any other view. Finding it says nothing about
            // its children, so each child that has a field is still looked up by its own id.
            id = R.id.advancedCommandSection;
            LinearLayout advancedCommandSection = ViewBindings.findChildViewById(rootView, id);
            if (advancedCommandSection == null) {
                break missingId;
            }

            id = R.id.advancedEditorsSection;
            LinearLayout advancedEditorsSection = ViewBindings.findChildViewById(rootView, id);
            if (advancedEditorsSection == null) {
                break missingId;
            }

            id = R.id.applyWifiButton;
            Button applyWifiButton = ViewBindings.findChildViewById(rootView, id);
            if (applyWifiButton == null) {
                break missingId;
            }

            id = R.id.checkOtaUpdateButton;
            Button checkOtaUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (checkOtaUpdateButton == null) {
                break missingId;
            }

            id = R.id.clearStatusButton;
            Button clearStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (clearStatusButton == null) {
                break missingId;
            }

            id = R.id.closeEditorButton;
            Button closeEditorButton = ViewBindings.findChildViewById(rootView, id);
            if (closeEditorButton == null) {
                break missingId;
            }

            id = R.id.closePortalButton;
            Button closePortalButton = ViewBindings.findChildViewById(rootView, id);
            if (closePortalButton == null) {
                break missingId;
            }

            id = R.id.closeRegistrationButton;
            Button closeRegistrationButton = ViewBindings.findChildViewById(rootView, id);
            if (closeRegistrationButton == null) {
                break missingId;
            }

            id = R.id.confirmRegistrationButton;
            Button confirmRegistrationButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmRegistrationButton == null) {
                break missingId;
            }

            id = R.id.connectButton;
            Button connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.connectionStateText;
            TextView connectionStateText = ViewBindings.findChildViewById(rootView, id);
            if (connectionStateText == null) {
                break missingId;
            }

            id = R.id.customCommandEditText;
            EditText customCommandEditText = ViewBindings.findChildViewById(rootView, id);
            if (customCommandEditText == null) {
                break missingId;
            }

            // The lookup covers the whole subtree under rootView, not only its direct children, so
            // how deeply the list is nested in the layout does not matter.
            id = R.id.deviceListView;
            ListView deviceListView = ViewBindings.findChildViewById(rootView, id);
            if (deviceListView == null) {
                break missingId;
            }

            id = R.id.diagnosticsActionsSection;
            LinearLayout diagnosticsActionsSection = ViewBindings.findChildViewById(rootView, id);
            if (diagnosticsActionsSection == null) {
                break missingId;
            }

            id = R.id.diagnosticsOutputSection;
            LinearLayout diagnosticsOutputSection = ViewBindings.findChildViewById(rootView, id);
            if (diagnosticsOutputSection == null) {
                break missingId;
            }

            id = R.id.disconnectButton;
            Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
            if (disconnectButton == null) {
                break missingId;
            }

            id = R.id.editorConnectionStateText;
            TextView editorConnectionStateText = ViewBindings.findChildViewById(rootView, id);
            if (editorConnectionStateText == null) {
                break missingId;
            }

            id = R.id.editorEditText;
            EditText editorEditText = ViewBindings.findChildViewById(rootView, id);
            if (editorEditText == null) {
                break missingId;
            }

            id = R.id.editorMessageText;
            TextView editorMessageText = ViewBindings.findChildViewById(rootView, id);
            if (editorMessageText == null) {
                break missingId;
            }

            id = R.id.editorScreen;
            LinearLayout editorScreen = ViewBindings.findChildViewById(rootView, id);
            if (editorScreen == null) {
                break missingId;
            }

            id = R.id.editorSelectedDeviceText;
            TextView editorSelectedDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (editorSelectedDeviceText == null) {
                break missingId;
            }

            id = R.id.editorTitleText;
            TextView editorTitleText = ViewBindings.findChildViewById(rootView, id);
            if (editorTitleText == null) {
                break missingId;
            }

            id = R.id.enterSetupPortalButton;
            Button enterSetupPortalButton = ViewBindings.findChildViewById(rootView, id);
            if (enterSetupPortalButton == null) {
                break missingId;
            }

            id = R.id.factoryResetButton;
            Button factoryResetButton = ViewBindings.findChildViewById(rootView, id);
            if (factoryResetButton == null) {
                break missingId;
            }

            id = R.id.getCalibrationButton;
            Button getCalibrationButton = ViewBindings.findChildViewById(rootView, id);
            if (getCalibrationButton == null) {
                break missingId;
            }

            id = R.id.getDeviceInfoButton;
            Button getDeviceInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (getDeviceInfoButton == null) {
                break missingId;
            }

            id = R.id.getStatusTailButton;
            Button getStatusTailButton = ViewBindings.findChildViewById(rootView, id);
            if (getStatusTailButton == null) {
                break missingId;
            }

            id = R.id.instructionsButton;
            Button instructionsButton = ViewBindings.findChildViewById(rootView, id);
            if (instructionsButton == null) {
                break missingId;
            }

            id = R.id.loadDefaultCalibrationButton;
            Button loadDefaultCalibrationButton = ViewBindings.findChildViewById(rootView, id);
            if (loadDefaultCalibrationButton == null) {
                break missingId;
            }

            // The WebView is matched by class like every other view. A WebView subclass under this
            // id is accepted, while a plain View or a different widget fails the assignment.
            id = R.id.localPortalWebView;
            WebView localPortalWebView = ViewBindings.findChildViewById(rootView, id);
            if (localPortalWebView == null) {
                break missingId;
            }

            // The ScrollView check is the same as for registrationScreen: both ids must be
            // ScrollViews or subclasses for bind to succeed.
            id = R.id.mainScrollView;
            ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mainScrollView == null) {
                break missingId;
            }

            id = R.id.openDashboardButton;
            Button openDashboardButton = ViewBindings.findChildViewById(rootView, id);
            if (openDashboardButton == null) {
                break missingId;
            }

            id = R.id.openLocalPortalButton;
            Button openLocalPortalButton = ViewBindings.findChildViewById(rootView, id);
            if (openLocalPortalButton == null) {
                break missingId;
            }

            id = R.id.permissionStateText;
            TextView permissionStateText = ViewBindings.findChildViewById(rootView, id);
            if (permissionStateText == null) {
                break missingId;
            }

            id = R.id.persistentStatusBar;
            LinearLayout persistentStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (persistentStatusBar == null) {
                break missingId;
            }

            id = R.id.portalScreen;
            LinearLayout portalScreen = ViewBindings.findChildViewById(rootView, id);
            if (portalScreen == null) {
                break missingId;
            }

            id = R.id.portalStatusText;
            TextView portalStatusText = ViewBindings.findChildViewById(rootView, id);
            if (portalStatusText == null) {
                break missingId;
            }

            // A layout element with this id that is not a SwipeRefreshLayout or a subclass fails
            // this assignment with ClassCastException.
            id = R.id.portalSwipeRefreshLayout;
            SwipeRefreshLayout portalSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (portalSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.portalTitleText;
            TextView portalTitleText = ViewBindings.findChildViewById(rootView, id);
            if (portalTitleText == null) {
                break missingId;
            }

            id = R.id.rebootButton;
            Button rebootButton = ViewBindings.findChildViewById(rootView, id);
            if (rebootButton == null) {
                break missingId;
            }

            id = R.id.reconnectWifiButton;
            Button reconnectWifiButton = ViewBindings.findChildViewById(rootView, id);
            if (reconnectWifiButton == null) {
                break missingId;
            }

            id = R.id.refreshEditorButton;
            Button refreshEditorButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshEditorButton == null) {
                break missingId;
            }

            id = R.id.refreshRegistrationButton;
            Button refreshRegistrationButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshRegistrationButton == null) {
                break missingId;
            }

            id = R.id.refreshRegistrationWifiStatusButton;
            Button refreshRegistrationWifiStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshRegistrationWifiStatusButton == null) {
                break missingId;
            }

            id = R.id.refreshWifiStatusButton;
            Button refreshWifiStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshWifiStatusButton == null) {
                break missingId;
            }

            id = R.id.registerDeviceButton;
            Button registerDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (registerDeviceButton == null) {
                break missingId;
            }

            // The registration EditTexts are checked one by one like the rest. bind reads none of
            // their text, so empty or malformed input in them has no effect on binding.
            id = R.id.registrationBlowMaxEditText;
            EditText registrationBlowMaxEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationBlowMaxEditText == null) {
                break missingId;
            }

            id = R.id.registrationCompMaxEditText;
            EditText registrationCompMaxEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationCompMaxEditText == null) {
                break missingId;
            }

            id = R.id.registrationCondMaxEditText;
            EditText registrationCondMaxEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationCondMaxEditText == null) {
                break missingId;
            }

            id = R.id.registrationConfirmationResultText;
            TextView registrationConfirmationResultText = ViewBindings.findChildViewById(rootView, id);
            if (registrationConfirmationResultText == null) {
                break missingId;
            }

            id = R.id.registrationConnectionStateText;
            TextView registrationConnectionStateText = ViewBindings.findChildViewById(rootView, id);
            if (registrationConnectionStateText == null) {
                break missingId;
            }

            id = R.id.registrationCustomerAddressEditText;
            EditText registrationCustomerAddressEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationCustomerAddressEditText == null) {
                break missingId;
            }

            id = R.id.registrationCustomerCityEditText;
            EditText registrationCustomerCityEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationCustomerCityEditText == null) {
                break missingId;
            }

            id = R.id.registrationCustomerEmailEditText;
            EditText registrationCustomerEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationCustomerEmailEditText == null) {
                break missingId;
            }

            id = R.id.registrationCustomerNameEditText;
            EditText registrationCustomerNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationCustomerNameEditText == null) {
                break missingId;
            }

            id = R.id.registrationCustomerPhoneEditText;
            EditText registrationCustomerPhoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationCustomerPhoneEditText == null) {
                break missingId;
            }

            id = R.id.registrationCustomerStateEditText;
            EditText registrationCustomerStateEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationCustomerStateEditText == null) {
                break missingId;
            }

            id = R.id.registrationDeviceIdText;
            TextView registrationDeviceIdText = ViewBindings.findChildViewById(rootView, id);
            if (registrationDeviceIdText == null) {
                break missingId;
            }

            id = R.id.registrationMakeEditText;
            EditText registrationMakeEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationMakeEditText == null) {
                break missingId;
            }

            id = R.id.registrationMessageText;
            TextView registrationMessageText = ViewBindings.findChildViewById(rootView, id);
            if (registrationMessageText == null) {
                break missingId;
            }

            id = R.id.registrationMfgDateEditText;
            EditText registrationMfgDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationMfgDateEditText == null) {
                break missingId;
            }

            id = R.id.registrationModelEditText;
            EditText registrationModelEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationModelEditText == null) {
                break missingId;
            }

            id = R.id.registrationNotesEditText;
            EditText registrationNotesEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationNotesEditText == null) {
                break missingId;
            }

            id = R.id.registrationPairCodeEditText;
            EditText registrationPairCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationPairCodeEditText == null) {
                break missingId;
            }

            // bind takes the Spinner as laid out and attaches no adapter or listener, so its
            // entries and selection handling are left to the caller.
            id = R.id.registrationRefrigerantSpinner;
            Spinner registrationRefrigerantSpinner = ViewBindings.findChildViewById(rootView, id);
            if (registrationRefrigerantSpinner == null) {
                break missingId;
            }

            // Found by the same deep search as the other views. Being a ScrollView, it is accepted
            // only if the layout element is a ScrollView or a subclass.
            id = R.id.registrationScreen;
            ScrollView registrationScreen = ViewBindings.findChildViewById(rootView, id);
            if (registrationScreen == null) {
                break missingId;
            }

            id = R.id.registrationSelectedDeviceText;
            TextView registrationSelectedDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (registrationSelectedDeviceText == null) {
                break missingId;
            }

            id = R.id.registrationSerialEditText;
            EditText registrationSerialEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationSerialEditText == null) {
                break missingId;
            }

            id = R.id.registrationTimezoneSpinner;
            Spinner registrationTimezoneSpinner = ViewBindings.findChildViewById(rootView, id);
            if (registrationTimezoneSpinner == null) {
                break missingId;
            }

            id = R.id.registrationTitleText;
            TextView registrationTitleText = ViewBindings.findChildViewById(rootView, id);
            if (registrationTitleText == null) {
                break missingId;
            }

            id = R.id.registrationUnitTypeSpinner;
            Spinner registrationUnitTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (registrationUnitTypeSpinner == null) {
                break missingId;
            }

            id = R.id.registrationWifiPasswordEditText;
            EditText registrationWifiPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationWifiPasswordEditText == null) {
                break missingId;
            }

            id = R.id.registrationWifiSsidEditText;
            EditText registrationWifiSsidEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationWifiSsidEditText == null) {
                break missingId;
            }

            id = R.id.registrationWifiStatusText;
            TextView registrationWifiStatusText = ViewBindings.findChildViewById(rootView, id);
            if (registrationWifiStatusText == null) {
                break missingId;
            }

            id = R.id.registrationZipEditText;
            EditText registrationZipEditText = ViewBindings.findChildViewById(rootView, id);
            if (registrationZipEditText == null) {
                break missingId;
            }

            id = R.id.responseTextView;
            TextView responseTextView = ViewBindings.findChildViewById(rootView, id);
            if (responseTextView == null) {
                break missingId;
            }

            id = R.id.saveEditorButton;
            Button saveEditorButton = ViewBindings.findChildViewById(rootView, id);
            if (saveEditorButton == null) {
                break missingId;
            }

            id = R.id.saveRegistrationButton;
            Button saveRegistrationButton = ViewBindings.findChildViewById(rootView, id);
            if (saveRegistrationButton == null) {
                break missingId;
            }

            id = R.id.scanButton;
            Button scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }

            id = R.id.scanRegistrationWifiButton;
            Button scanRegistrationWifiButton = ViewBindings.findChildViewById(rootView, id);
            if (scanRegistrationWifiButton == null) {
                break missingId;
            }

            id = R.id.scanRegistrationWifiForSsidButton;
            Button scanRegistrationWifiForSsidButton = ViewBindings.findChildViewById(rootView, id);
            if (scanRegistrationWifiForSsidButton == null) {
                break missingId;
            }

            id = R.id.scanWifiButton;
            Button scanWifiButton = ViewBindings.findChildViewById(rootView, id);
            if (scanWifiButton == null) {
                break missingId;
            }

            // MaterialButton descends from the platform Button, but the reverse does not hold. A
            // plain Button under this id fails the assignment here, whereas a MaterialButton under
            // one of the Button-typed ids is accepted.
            id = R.id.sectionAdvancedButton;
            MaterialButton sectionAdvancedButton = ViewBindings.findChildViewById(rootView, id);
            if (sectionAdvancedButton == null) {
                break missingId;
            }

            id = R.id.sectionDescriptionText;
            TextView sectionDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (sectionDescriptionText == null) {
                break missingId;
            }

            id = R.id.sectionDiagnosticsButton;
            MaterialButton sectionDiagnosticsButton = ViewBindings.findChildViewById(rootView, id);
            if (sectionDiagnosticsButton == null) {
                break missingId;
            }

            id = R.id.sectionServiceButton;
            MaterialButton sectionServiceButton = ViewBindings.findChildViewById(rootView, id);
            if (sectionServiceButton == null) {
                break missingId;
            }

            id = R.id.sectionSetupButton;
            MaterialButton sectionSetupButton = ViewBindings.findChildViewById(rootView, id);
            if (sectionSetupButton == null) {
                break missingId;
            }

            id = R.id.sectionTitleText;
            TextView sectionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitleText == null) {
                break missingId;
            }

            id = R.id.sectionWifiButton;
            MaterialButton sectionWifiButton = ViewBindings.findChildViewById(rootView, id);
            if (sectionWifiButton == null) {
                break missingId;
            }

            id = R.id.selectedDeviceText;
            TextView selectedDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (selectedDeviceText == null) {
                break missingId;
            }

            id = R.id.sendCustomCommandButton;
            Button sendCustomCommandButton = ViewBindings.findChildViewById(rootView, id);
            if (sendCustomCommandButton == null) {
                break missingId;
            }

            id = R.id.serviceActionStatusText;
            TextView serviceActionStatusText = ViewBindings.findChildViewById(rootView, id);
            if (serviceActionStatusText == null) {
                break missingId;
            }

            id = R.id.serviceToolsSection;
            LinearLayout serviceToolsSection = ViewBindings.findChildViewById(rootView, id);
            if (serviceToolsSection == null) {
                break missingId;
            }

            id = R.id.setupToolsSection;
            LinearLayout setupToolsSection = ViewBindings.findChildViewById(rootView, id);
            if (setupToolsSection == null) {
                break missingId;
            }

            id = R.id.statusBarBluetoothText;
            TextView statusBarBluetoothText = ViewBindings.findChildViewById(rootView, id);
            if (statusBarBluetoothText == null) {
                break missingId;
            }

            id = R.id.statusBarConnectionText;
            TextView statusBarConnectionText = ViewBindings.findChildViewById(rootView, id);
            if (statusBarConnectionText == null) {
                break missingId;
            }

            id = R.id.statusBarWifiText;
            TextView statusBarWifiText = ViewBindings.findChildViewById(rootView, id);
            if (statusBarWifiText == null) {
                break missingId;
            }

            // statusTextView and responseTextView are found under different ids and are separate
            // views, so text written to one never appears in the other.
            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.syncDeviceInfoButton;
            Button syncDeviceInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (syncDeviceInfoButton == null) {
                break missingId;
            }

            id = R.id.wifiCurrentStatusTextView;
            TextView wifiCurrentStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (wifiCurrentStatusTextView == null) {
                break missingId;
            }

            id = R.id.wifiPasswordEditText;
            EditText wifiPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (wifiPasswordEditText == null) {
                break missingId;
            }

            // wifiSsidEditText and registrationWifiSsidEditText are distinct EditTexts. The
            // binding keeps no link between them, so copying a value from one to the other is left
            // to callers.
            id = R.id.wifiSsidEditText;
            EditText wifiSsidEditText = ViewBindings.findChildViewById(rootView, id);
            if (wifiSsidEditText == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all required views were
            // found, so none of the locals passed on is null.
            id = R.id.wifiToolsSection;
            LinearLayout wifiToolsSection = ViewBindings.findChildViewById(rootView, id);
            if (wifiToolsSection == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only after every lookup has passed, so a root of
            // another class is reported as a ClassCastException here, not as a missing view. The
            // arguments must stay in the constructor's parameter order.
            return new ActivityMainBinding((FrameLayout) rootView, aboutButton, activitySummaryText,
                    advancedCommandSection, advancedEditorsSection, applyWifiButton,
                    checkOtaUpdateButton, clearStatusButton, closeEditorButton, closePortalButton,
                    closeRegistrationButton, confirmRegistrationButton, connectButton,
                    connectionStateText, customCommandEditText, deviceListView,
                    diagnosticsActionsSection, diagnosticsOutputSection, disconnectButton,
                    editorConnectionStateText, editorEditText, editorMessageText, editorScreen,
                    editorSelectedDeviceText, editorTitleText, enterSetupPortalButton,
                    factoryResetButton, getCalibrationButton, getDeviceInfoButton, getStatusTailButton,
                    instructionsButton, loadDefaultCalibrationButton, localPortalWebView,
                    mainScrollView, openDashboardButton, openLocalPortalButton, permissionStateText,
                    persistentStatusBar, portalScreen, portalStatusText, portalSwipeRefreshLayout,
                    portalTitleText, rebootButton, reconnectWifiButton, refreshEditorButton,
                    refreshRegistrationButton, refreshRegistrationWifiStatusButton,
                    refreshWifiStatusButton, registerDeviceButton, registrationBlowMaxEditText,
                    registrationCompMaxEditText, registrationCondMaxEditText,
                    registrationConfirmationResultText, registrationConnectionStateText,
                    registrationCustomerAddressEditText, registrationCustomerCityEditText,
                    registrationCustomerEmailEditText, registrationCustomerNameEditText,
                    registrationCustomerPhoneEditText, registrationCustomerStateEditText,
                    registrationDeviceIdText, registrationMakeEditText, registrationMessageText,
                    registrationMfgDateEditText, registrationModelEditText, registrationNotesEditText,
                    registrationPairCodeEditText, registrationRefrigerantSpinner, registrationScreen,
                    registrationSelectedDeviceText, registrationSerialEditText,
                    registrationTimezoneSpinner, registrationTitleText, registrationUnitTypeSpinner,
                    registrationWifiPasswordEditText, registrationWifiSsidEditText,
                    registrationWifiStatusText, registrationZipEditText, responseTextView,
                    saveEditorButton, saveRegistrationButton, scanButton, scanRegistrationWifiButton,
                    scanRegistrationWifiForSsidButton, scanWifiButton, sectionAdvancedButton,
                    sectionDescriptionText, sectionDiagnosticsButton, sectionServiceButton,
                    sectionSetupButton, sectionTitleText, sectionWifiButton, selectedDeviceText,
                    sendCustomCommandButton, serviceActionStatusText, serviceToolsSection,
                    setupToolsSection, statusBarBluetoothText, statusBarConnectionText,
                    statusBarWifiText, statusTextView, syncDeviceInfoButton, wifiCurrentStatusTextView,
                    wifiPasswordEditText, wifiSsidEditText, wifiToolsSection);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name in
        // package:type/entry form, so with the earlier example the message reads Missing required
        // view with ID: followed by the package and id/activitySummaryText.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, which matches the non-null promise on every field.
        // Because the constructor never ran, a caller that catches this has no binding at all, not
        // a partly built one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
