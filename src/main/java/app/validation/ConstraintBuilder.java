/*
 * Resolves a constraint class from the annotation type and the field's type through TypeRegistry,
 * creates it with its no-argument constructor, and passes it to SharedHelpers.v.
 */
package app.validation;

import java.lang.annotation.Annotation;

import android.support.v4.media.SharedHelpers;

import typemap.TypeRegistry;

import app.error.NullMessageErrorE;

/**
 * 约束验证器：实例间接要用的数据结构
 * @see app.annotation.ConstraintMeta 注解处理
 */
public final class ConstraintBuilder {

    public ConstraintBuilder(final Annotation annotation, final String fileClazzName, final Class<?> fileClazz) throws NullMessageErrorE {

        try {
            //按注解类型和字段类型取得验证器类并实例化
            Object constraint = TypeRegistry.resolveTarget(annotation.annotationType(), fileClazz).newInstance();

            SharedHelpers.v(constraint);
        } catch (IllegalAccessException | InstantiationException e) {
            // The message names the field in the owner.field form that FieldValidator passes in.
            throw new NullMessageErrorE(SharedHelpers.q("create constraint meta data for field:", fileClazzName, " failed, ").append(e.getMessage()).toString());
        }
    }

}
