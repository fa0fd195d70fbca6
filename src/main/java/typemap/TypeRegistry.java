/*
 * Holds one TypeMapping per annotation class, built once during class initialization, and looks up
 * the implementation class registered for a target class under a given annotation. resolveTarget
 * substitutes the target through the mapping's scalarCache and tries an exact key. Failing that,
 * it walks the class hierarchy, or the component hierarchy for arrays. It caches each hit back
 * into the mapping's resolved map and throws when nothing matches.
 */
package typemap;

import java.util.concurrent.ConcurrentHashMap;

import app.annotation.ResolverKindB;
import app.annotation.ResolverKindC;
import app.annotation.ResolverKindD;
import app.annotation.ResolverKindE;
import app.annotation.ResolverKindF;
import app.annotation.ResolverKindH;
import app.annotation.ResolverKindI;
import app.annotation.ResolverKindJ;
import app.annotation.ResolverKindK;
import app.annotation.ResolverKindL;
import app.annotation.RuntimeBinding;
import app.annotation.RuntimeMarker;

import app.error.NullMessageErrorE;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

public abstract class TypeRegistry {
    public static final ConcurrentHashMap registry;

    static {
        // Built into a local map and published to registry only after every entry is in place; any
        // failure while a TypeMapping reads its classes aborts initialization of this class.
        final ConcurrentHashMap target = new ConcurrentHashMap();
        target.put(ResolverKindI.class, new TypeMapping(resolver.ResolverImplD.class));
        target.put(ResolverKindH.class, new TypeMapping(constraint.ResolverImplXA.class,
                constraint.ResolverImplXB.class,
                constraint.MatchConstraints.class,
                format.ResolverImplYA.class,
                format.BitmapScaler.class,
                format.ResolverImplYC.class,
                format.ResolverImplYD.class,
                format.ResolverImplYE.class,
                format.ResolverImplYF.class,
                format.ResolverImplYG.class,
                format.DateFormatter.class,
                format.ResolverImplYH.class));
        target.put(ResolverKindB.class, new TypeMapping(loader.ResolverImplWD.class,
                loader.CaseColsHolder.class,
                loader.ImageLoader.class,
                loader.ResolverImplWC.class));
        target.put(ResolverKindJ.class, new TypeMapping(app.transition.ResolverImplBA.class,
                app.transition.TransitionController.class,
                app.transition.MediaPlayerBase.class,
                sequence.ResolverImplCA.class,
                sequence.ResolverImplCB.class,
                sequence.ResolverImplCC.class,
                sequence.ResolverImplCD.class,
                sequence.ResolverImplCE.class,
                sequence.ResolverImplCF.class,
                sequence.ResolverImplCG.class,
                sequence.ResolverImplCI.class,
                sequence.ResolverImplCH.class));
        target.put(RuntimeBinding.class, new TypeMapping(resolver.ResolverImplC.class));
        target.put(ResolverKindF.class, new TypeMapping(alternate.ResolverImplAA.class, alternate.ResolverImplAB.class));
        target.put(ResolverKindE.class, new TypeMapping(secondary.ResolverImplZA.class, secondary.ResolverImplZB.class));
        target.put(ResolverKindC.class, new TypeMapping(resolver.ResolverImplA.class));
        target.put(ResolverKindD.class, new TypeMapping(resolver.ResolverImplB.class));
        target.put(ResolverKindL.class, new TypeMapping(resolver.ResolverImplF.class));
        target.put(ResolverKindK.class, new TypeMapping(resolver.ResolverImplE.class));
        target.put(RuntimeMarker.class, new TypeMapping(resolver.ResolverImplG.class));
        registry = target;
    }

    /**
     * A source without a registered mapping leaves typeMapping null, which fails with
     * NullPointerException once target is non-null; a null target goes straight to the exception
     * below.
     */
    public static Class resolveTarget(Class source, Class target) throws NullMessageErrorE {
        TypeMapping typeMapping = (TypeMapping) registry.get(source);
        Class result;
        if (target == null) {
            result = null;
        } else {
            ConcurrentHashMap cache = typeMapping.scalarCache;
            Class lookup;
            if (cache.containsKey(target)) {
                lookup = (Class) cache.get(target);
            } else {
                lookup = target;
            }

            ConcurrentHashMap resolved = typeMapping.resolved;
            // An Object key acts as a catch-all: it answers every target before any exact or
            // hierarchy match is tried.
            if (resolved.containsKey(Object.class)) {
                result = (Class) resolved.get(Object.class);
            } else if (resolved.containsKey(lookup)) {
                result = (Class) resolved.get(lookup);
            } else {
                // Example: with a handler bound to CharSequence[] and target String[], there is no
                // exact key, so the component String is resolved against arrayComponents. String's
                // superclass Object yields nothing, then its interfaces are tried and CharSequence
                // matches.
                if (lookup.isArray()) {
                    result = TypeMapping.resolveType(typeMapping.arrayComponents, lookup.getComponentType());
                } else {
                    result = TypeMapping.resolveType(resolved, lookup);
                }

                // Caching under the substituted class makes the next call an exact hit, for
                // example Integer resolved through a Number handler. Misses are not cached and are
                // walked again on each call.
                if (result != null) {
                    resolved.put(lookup, result);
                }
            }
        }

        // The message carries the target's simple name, or null, and the annotation's simple name.
        if (result == null) {
            throw new NullMessageErrorE(
                    BillHelper.newBuilder("unsupported target class:").append(target == null ? "null" : target.getSimpleName())
                            .append(" for constraint:").append(source.getSimpleName()).toString());
        }
        return result;
    }
}
