/*
 * Declares six templates list states, covering loading, content, empty, error and filtered-empty
 * cases.
 */
package com.alvobex.dsk_smart_business.data.local

enum class TemplatesListState {
    LOADING, LIST_TEMPLATES, NO_TEMPLATES, SERVER_ERROR, NO_PERMISSIONS, FILTER_NO_TEMPLATES
}
