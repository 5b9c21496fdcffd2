/*
 * A factory pair: one method yields an EvaluationResult, the other a RulesEvaluation.
 */
package unnamed;

interface EvaluationFactory
{
    EvaluationResult createAndAddResult();
    RulesEvaluation createRulesEvaluation();
}
