/*
 * Builds a GraphQL request reporting one event for a message; the query text and variables map are
 * both fixed at construction.
 */
package com.obladex.obladex.graphql.mutations

import com.obladex.obladex.models.GraphqlRequest

/**
 * Each ${'$'} puts a literal dollar sign in the query rather than starting a Kotlin template, and
 * the map keys must match those names.
 */
data class NotificationEventMutation(

    var messageId: String,

    var event: String,

    var at: String

): GraphqlRequest(
    query =
        """
            mutation NotificationEvent(
                ${'$'}messageId: ID!
                ${'$'}event: String!
                ${'$'}at: String!
            ) {
                notificationEvent(
                    message_id: ${'$'}messageId
                    event: ${'$'}event
                    at: ${'$'}at
                )
            }
        """.trimIndent(),
    variables = mapOf(
        "messageId" to messageId,
        "event" to event,
        "at" to at
    )
)
