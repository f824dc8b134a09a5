/*
 * Layout-inspector companion for MaterialButton that exposes one integer property, icon padding.
 * mapProperties must run first: it stores the property id that readProperties later pairs with
 * getIconPadding(). Reading before mapping throws the error built by Errors.propertiesNotMapped().
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import com.google.android.material.button.MaterialButton;

@RequiresApi(29)
@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class MaterialButtonInspector implements InspectionCompanion<MaterialButton> {
    // Guard flag set only by mapProperties. readIconPadding checks it before it trusts
    // iconPadding.
    public boolean mapped = false;
    // Property id returned by mapInt. It holds a meaningful value only once mapped is true.
    public int iconPadding;

    @Override // android.view.inspector.InspectionCompanion
    public void mapProperties(@NonNull PropertyMapper propertyMapper) {
        this.iconPadding = propertyMapper.mapInt("iconPadding", R.attr.iconPadding);
        this.mapped = true;
    }

    @Override // android.view.inspector.InspectionCompanion
    public void readProperties(@NonNull MaterialButton materialButton, @NonNull PropertyReader propertyReader) {
        readIconPadding(materialButton, propertyReader);
    }

    public void readIconPadding(@NonNull MaterialButton materialButton, @NonNull PropertyReader propertyReader) {
        if (this.mapped) {
            propertyReader.readInt(this.iconPadding, materialButton.getIconPadding());
            return;
        }
        throw Errors.propertiesNotMapped();
    }
}
