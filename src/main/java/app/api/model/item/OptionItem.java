package app.api.model.item;

import fleet.model.TextValue;

/**
 * Text/value option of the code-list requests; the same pair as TextValue, so the dictionary
 * cache holds one type.
 */
public class OptionItem extends TextValue {
}
