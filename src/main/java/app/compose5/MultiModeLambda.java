/*
 * A Function1 with two unrelated uses, chosen by constructor. Kind 0 is a constraint block: it
 * ties the start and left edges to the match anchors' end and top with 16, and the end edge to the
 * anchors' top or to the builder's bottom. It then defers a PageRepository action. Kind 1 refines
 * a type for a KotlinTypeRefiner from the stored constructor and arguments, then rebuilds it with
 * the stored attributes, error flag and member scope. The Object fields hold different types in
 * each kind.
 */
package app.compose5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import app.lambdas.AnchorSet;
import app.lambdas.ChartConfigLambda;
import app.lambdas.ConstraintBuilder;
import app.lambdas.VerticalAnchor;
import app.menu.PageRepository;
import app.core.ComposeUiHelpers;
import app.compose3.ComposeUtils;

public final class MultiModeLambda implements Function1 {
    public final int kind;
    /**
     * In kind 0, first is verticalBias, second is the anchors AnchorSet and scope is the match
     * AnchorSet. In kind 1, first is the TypeConstructor, second is the argument list and scope is
     * the MemberScope.
     */
    public final Object first;
    public final Object second;
    public final Object scope;
    /**
     * Set only by the kind 1 constructor; kind 0 leaves attributes null and isError false.
     */
    public TypeAttributes attributes;
    public boolean isError;

    public MultiModeLambda(Integer verticalBias, AnchorSet anchors, AnchorSet match) {
        this.kind = 0;
        this.first = verticalBias;
        this.second = anchors;
        this.scope = match;
    }

    /**
     * Constructor, projection and memberScope go into first, second and scope; attributes and
     * isError are kept for building the refined type.
     */
    public MultiModeLambda(List projection, MemberScope memberScope, TypeAttributes attributes, TypeConstructor constructor, boolean isError) {
        this.kind = 1;
        this.first = constructor;
        this.second = projection;
        this.scope = memberScope;
        this.attributes = attributes;
        this.isError = isError;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                ConstraintBuilder constrain = (ConstraintBuilder) o;
                AnchorSet parent = (AnchorSet) scope;
                constrain.getClass();
                // Only whether verticalBias is null matters here; its value is never read.
                VerticalAnchor verticalAnchor = first != null
                        ? ((AnchorSet) second).topAnchor
                        : constrain.anchors.bottomAnchor;
                // Unlike ConstraintLambda, no bottom edge is set, and every margin is 16.
                ComposeUiHelpers.addPathSegment(constrain.startEdge, parent.endAnchor, 16.0f, 4);
                ComposeUtils.addItem(constrain.leftEdge, parent.topAnchor, 16.0f, 4);
                ComposeUtils.addItem(constrain.endEdge, verticalAnchor, 16.0f, 4);
                constrain.addDeferredAction(new PageRepository(ChartConfigLambda.PRIMARY));
                return Unit.INSTANCE;
            default:
                TypeConstructor typeConstructor = (TypeConstructor) first;
                List list = (List) second;
                KotlinTypeRefiner it = (KotlinTypeRefiner) o;
                // getClass acts as a null check on the refiner.
                it.getClass();
                KotlinTypeFactory.ExpandedTypeOrRefinedConstructor refined = KotlinTypeFactory.b(typeConstructor, it, list);
                // No refinement gives null; an expanded type is returned as is, otherwise the type is
                // rebuilt on the refined constructor.
                if (refined == null) {
                    return null;
                }
                if (refined.getExpandedType() != null) {
                    return refined.getExpandedType();
                }
                // attributes, isError and the member scope come from the constructor; only the
                // type constructor is replaced, and the same argument list is reused.
                return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(attributes, refined.getRefinedConstructor(), list, isError, (MemberScope) scope);
        }
    }
}
