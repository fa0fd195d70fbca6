/*
 * Builds, by reflection, a tree of validators for a class. Each field that carries constraint
 * annotations or a nested-validation marker gets a FieldValidator, and nested fields hold their
 * own ClassValidator for the field's type. validate walks that list on an object, reads each
 * field's value and recurses into nested validators. Reflection failures are rethrown as
 * NullMessageErrorE.
 */
package app.validation;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.error.NullMessageErrorE;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

/**
 * 1.收集标注属性，包括：
 * 父类
 */
public final class ClassValidator {
    public final String className;
    public final ArrayList<FieldValidator> validators = new ArrayList<FieldValidator>();

    public ClassValidator(String className2, final Class<?> fileClazz) throws NullMessageErrorE
    {
        // With an owner name, the simple class name is appended to a builder made from that name
        // and "."; without one, the simple name stands alone.
        if (className2 != null) {
            className2 = BillHelper.newBuilderOf(className2, ".").append(fileClazz.getSimpleName()).toString();
        } else {
            className2 = fileClazz.getSimpleName();
        }
        this.className = className2;
        collectFields(fileClazz);
    }

    public final void collectFields(final Class<?> fileClazz) throws NullMessageErrorE
    {
        if (fileClazz == null) {//跟踪到父类Object为null时结束
            return;
        }
        // Recursing before the loop puts superclass fields ahead of the class's own fields. The
        // chain ends after Object, whose superclass is null.
        collectFields(fileClazz.getSuperclass());//递归，跟踪到础类
        Field[] mFields;
        for (int length = (mFields = fileClazz.getDeclaredFields()).length, i = 0; i < length; ++i) {
            final Field field = mFields[i];//字段
            final FieldValidator validator = new FieldValidator(field,this.className);//构造器：收集注解标志
            // Fields with neither constraints nor a nested validator are dropped here.
            if (validator.constraints.size() > 0 || validator.nestedValidator != null) {
                this.validators.add(validator);
            }
        }
    }

    public final void validate(final Object dataObj) throws NullMessageErrorE
    {
        // A null object is accepted without checks, and the same holds for a null value in a
        // nested field.
        if (dataObj == null) {
            return;
        }
        for (final FieldValidator validator : this.validators) {
            if (validator.constraints.size() > 0 || validator.nestedValidator != null) {
                try {
                    // This works for private fields because FieldValidator already made each field
                    // accessible.
                    final Object fieldData = validator.field.get(dataObj);//取出实例,传递给下一步：验证
                    for (final ConstraintBuilder cb : validator.constraints) {
                        //约束本身不对字段值做检查
                    }
                    if (validator.nestedValidator != null) {
                        validator.nestedValidator.validate(fieldData);
                    }
                } catch (IllegalAccessException e) {
                    throw new NullMessageErrorE(BillHelper.newBuilder("field validate failed:").append(e.getMessage()).toString());
                }
            }
        }
    }
}
