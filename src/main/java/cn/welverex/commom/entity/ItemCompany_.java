/*
 * Describes the ItemCompany entity to ObjectBox. Static Property objects carry each field's
 * ordinal, model property id and Java type. The getters hand the library the entity class, names,
 * the id property, an id reader and the cursor factory. ItemCompanyCursor reads its property ids
 * and id getter from here, so these values must agree with the ItemCompany block in
 * MyObjectBox.getModel.
 */
package cn.welverex.commom.entity;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ItemCompany". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ItemCompany_ implements EntityInfo<ItemCompany> {

  /**
   * Single shared instance: every Property below refers back to it, and MyObjectBox.builder
   * registers it.
   */
  @SuppressWarnings("unchecked")
  public final static ItemCompany_ __INSTANCE = new ItemCompany_();

  public static final String __DB_NAME = "ItemCompany";

  /**
   * Must equal the entity id that getModel gives ItemCompany (7); getEntityId returns the same
   * number.
   */
  public static final int __ENTITY_ID = 7;

  public static final String __ENTITY_NAME = "ItemCompany";

  /**
   * The third argument is the model property id. id is 5 and isDefault is 6, matching getModel,
   * and the cursor writes values under these ids.
   */
  public final static io.objectbox.Property<ItemCompany> id = new io.objectbox.Property<>(__INSTANCE, 0, 5, long.class, "id", true, "id");
  /**
   * companyId, status and isDefault are int in Java and type 5 in the model, while companyName and
   * buildingNames are String, type 9.
   */
  public final static io.objectbox.Property<ItemCompany> companyId = new io.objectbox.Property<>(__INSTANCE, 1, 1, int.class, "companyId");
  public final static io.objectbox.Property<ItemCompany> companyName = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "companyName");
  public final static io.objectbox.Property<ItemCompany> buildingNames = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "buildingNames");
  public final static io.objectbox.Property<ItemCompany> status = new io.objectbox.Property<>(__INSTANCE, 4, 4, int.class, "status");
  public final static io.objectbox.Property<ItemCompany> isDefault = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "isDefault");

  /**
   * The order follows each property's ordinal (second constructor argument), 0 to 5.
   */
  public final static io.objectbox.Property[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    companyId,
    companyName,
    buildingNames,
    status,
    isDefault
  };

  /**
   * id is also the only property constructed with its id flag set to true.
   */
  public final static io.objectbox.Property __ID_PROPERTY = id;

  public final static Class<ItemCompany> __ENTITY_CLASS = ItemCompany.class;

  /**
   * Created once here; getCursorFactory returns this same object on each call.
   */
  public final static CursorFactory<ItemCompany> __CURSOR_FACTORY = new ItemCompanyCursor.Factory();

  /**
   * ItemCompanyCursor also reads this for its ID_GETTER, so both paths read the key through
   * ItemCompany.getId.
   */
  @Internal
  static final ItemCompanyIdGetter __ID_GETTER = new ItemCompanyIdGetter();

  @Override
  public Class<ItemCompany> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    // Returns the literal rather than __ENTITY_NAME, so the two must be kept as the same text.
    return "ItemCompany";
  }

  @Override
  public io.objectbox.Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ItemCompany> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ItemCompany> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  static final class ItemCompanyIdGetter implements IdGetter<ItemCompany> {
    @Override
    public long getId(ItemCompany object) {
      return object.getId();
    }
  }

  @Override
  public String getDbName() {
    // Same string as __DB_NAME; changing one without the other would make the constant and this
    // getter disagree.
    return "ItemCompany";
  }

  @Override
  public int getEntityId() {
    // Hard-codes the value of __ENTITY_ID.
    return 7;
  }
}
