/*
 * Declares a class with no members that does not implement IResponse.
 */
package com.alvobex.dsk_smart_business.data.remote.model

class TemplatesListModel {
}
