package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forces the dependent combo box to its third entry and disables it while the
 * selector combo box shows the third choice; enables it otherwise.
 */
public final class ComboEnableListener implements ActionListener {

    public final ComboPanel panel;

    public ComboEnableListener(ComboPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Needs at least three choices and three dependent items, or indexing or setSelectedIndex
        // throws.
        if (panel.choices[2] == (String) ComboPanel.getSelectorCombo(panel).getSelectedItem()) {
            ComboPanel.getDependentCombo(panel).setSelectedIndex(2);
            ComboPanel.getDependentCombo(panel).setEnabled(false);
        } else {
            // Only re-enables; an earlier forced selection stays at index 2.
            ComboPanel.getDependentCombo(panel).setEnabled(true);
        }
    }

}
