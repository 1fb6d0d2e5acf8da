/*
 * Shared contract for response models, each exposing a mutable error object.
 */
package com.alvobex.dsk_smart_business.data.remote.model

interface IResponse {
    var error: Error
}
