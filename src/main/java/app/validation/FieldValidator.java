package app.validation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

import app.annotation.ConstraintMeta;
import app.annotation.NestedValidate;
import app.error.NullMessageErrorE;

/**
 * 验证器
 */
public final class FieldValidator {

    public final String ownerName;                                     //字段所有者名
    public final Field field;                                        //字段：通过反射访问
    public final ArrayList<ConstraintBuilder> constraints = new ArrayList<ConstraintBuilder>();    //注解数据
    public ClassValidator nestedValidator;

    public FieldValidator(final Field field,
                          final String ownerName) throws NullMessageErrorE {
        this.ownerName = ownerName;
        this.field = field;
        // Set once here so validate can read private fields without repeating it.
        field.setAccessible(true);

        for (final Annotation a : field.getDeclaredAnnotations()) {//通过反射获取注解信息
            //获取ConstraintMeta
            ConstraintMeta constraintMeta = a.annotationType().getAnnotation(ConstraintMeta.class);
            if (constraintMeta != null) {//只处理ConstraintMeta类型的注解

                if (a.annotationType() != NestedValidate.class) {//普通注解
                    // The "owner.field" name only labels error messages.
                    constraints.add(new ConstraintBuilder(a, ownerName + "." + this.field.getName(), field.getType()));
                } else if (!field.getDeclaringClass().isAssignableFrom(field.getType())) {//特殊处理
                    // A nested field gets a child validator for its declared type, named under
                    // ownerName. A field of its own class (a tree node's child) gets none, as that
                    // validator would build itself without end.
                    nestedValidator = new ClassValidator(ownerName, field.getType());
                }
            }
        }
    }

}
