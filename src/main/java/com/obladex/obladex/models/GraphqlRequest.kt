/*
 * Pairs a GraphQL query text with its named variable values.
 */
package com.obladex.obladex.models

abstract class GraphqlRequest(
    var query: String,
    var variables: Map<String, Any>
)
