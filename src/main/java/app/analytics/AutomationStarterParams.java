package app.analytics;

import com.mobile.analytics.generated.AutomationStarterSubtypeParam;

import app.errors.ErrorReporter2;

import app.connection.ConnectedStatus;
import app.templates.SyvoTro;
import app.templates.QuickCampaignId;
import app.templates.TemplateCard;

public abstract class AutomationStarterParams {
    /**
     * Returns null after reporting when the card's templateType is neither a QuickCampaignId nor
     * an SyvoTro, so callers must handle a null result.
     */
    public static final AutomationStarterSubtypeParam createSubtypeParam(TemplateCard templateCard) {
        String flowEntry;
        ConnectedStatus connectedStatus = templateCard.templateType;
        if (connectedStatus instanceof QuickCampaignId) {
            // The numeric destinationId is converted to its decimal string.
            flowEntry = String.valueOf(templateCard.destinationId);
        } else {
            if (!(connectedStatus instanceof SyvoTro)) {
                ErrorReporter2.reportUnhandledCase();
                return null;
            }
            flowEntry = ((SyvoTro) connectedStatus).syvoTroType;
        }
        return new AutomationStarterSubtypeParam(flowEntry);
    }
}
