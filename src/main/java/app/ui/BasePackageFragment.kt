/*
 * Base for package-fragment descriptors. Each one is a non-root declaration owned by a module,
 * named by the last segment of its fqName, with no annotations and no source element. Visitors are
 * routed to visitPackageFragmentDescriptor, and toString returns a text built once at
 * construction.
 */
package app.ui

import org.jetbrains.kotlin.descriptors.DeclarationDescriptorVisitor
import org.jetbrains.kotlin.descriptors.ModuleDescriptor
import org.jetbrains.kotlin.descriptors.PackageFragmentDescriptor
import org.jetbrains.kotlin.descriptors.SourceElement
import org.jetbrains.kotlin.descriptors.annotations.Annotations
import org.jetbrains.kotlin.descriptors.impl.DeclarationDescriptorNonRootImpl
import app.ui.FqName

abstract class BasePackageFragment(module: ModuleDescriptor, final override val fqName: FqName) : DeclarationDescriptorNonRootImpl(module, Annotations.EMPTY, fqName.shortName(), SourceElement.NO_SOURCE), PackageFragmentDescriptor {
    override fun getSource(): SourceElement {
        return SourceElement.NO_SOURCE
    }

    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, d: D): R {
        return visitor.visitPackageFragmentDescriptor(this, d)
    }

    private val description: String

    /**
     * Built once from the constructor's module and fqName, so toString does no work per call.
     */
    init {
        description = "package $fqName of $module"
    }

    override fun toString(): String {
        return description
    }

    override fun getContainingDeclaration(): ModuleDescriptor {
        // The constructor passes module as the containing declaration, so this cast matches what
        // was stored.
        return super.getContainingDeclaration() as ModuleDescriptor
    }
}
